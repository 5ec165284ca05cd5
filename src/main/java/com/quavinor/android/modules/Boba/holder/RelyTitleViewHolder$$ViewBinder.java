/*
 * Connects a RelyTitleViewHolder to its layout: bind finds the required view tv_huitie, casts it
 * to TextView and stores it in tvHuitie, and unbind sets that field to null.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RelyTitleViewHolder$$ViewBinder<T extends RelyTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_huitie, "field 'tvHuitie'");
    target.tvHuitie = (TextView) finder.castView(view, R.id.tv_huitie, "field 'tvHuitie'");
  }

  @Override
  public void unbind(T target) {
    target.tvHuitie = null;
  }
}
