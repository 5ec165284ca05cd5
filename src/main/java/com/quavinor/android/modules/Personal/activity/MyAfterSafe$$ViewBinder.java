/*
 * Looks up the pull-to-refresh list with id mFop_ll in the source, casts it and stores it in
 * MyAfterSafe.mFop_ll; unbind sets that field back to null.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MyAfterSafe$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyAfterSafe> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFop_ll'");
    target.mFop_ll = finder.castView(view, R.id.mFop_ll, "field 'mFop_ll'");
  }

  @Override
  public void unbind(T target) {
    target.mFop_ll = null;
  }
}
