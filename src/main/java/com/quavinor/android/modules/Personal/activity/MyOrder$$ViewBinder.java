/*
 * Copies the three views MyOrder uses from the inflated layout into its fields: bind looks up each
 * id as a required view and casts it to the field's type, with viewTab stored as a plain View, and
 * unbind sets the same three fields back to null.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MyOrder$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFop_ll'");
    target.mFop_ll = finder.castView(view, R.id.mFop_ll, "field 'mFop_ll'");
    view = finder.findRequiredView(source, R.id.rg_container, "field 'rgContainer'");
    target.rgContainer = finder.castView(view, R.id.rg_container, "field 'rgContainer'");
    view = finder.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.viewTab = view;
  }

  @Override public void unbind(T target) {
    target.mFop_ll = null;
    target.rgContainer = null;
    target.viewTab = null;
  }
}
