/*
 * Attaches the tvTitle, tvStoreName and tvLucky views of a LuckyAdapter row to the matching fields
 * of its MyViewHolder. A missing id makes findRequiredView fail with the quoted field name, and
 * unbind nulls all three fields again.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class LuckyAdapter$MyViewHolder$$ViewBinder<T extends LuckyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tvLucky, "field 'tvLucky'");
    target.tvLucky = finder.castView(view, R.id.tvLucky, "field 'tvLucky'");
  }

  /**
   * Unbinding drops the holder's references to the three row views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvStoreName = null;
    target.tvLucky = null;
  }
}
