/*
 * Binds the description and number text fields of a JifenAdapter.ViewHolder2 to the tv_item_des
 * and tv_num views of a row, and clears them on unbind. A missing id makes findRequiredView fail,
 * naming the quoted field.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class JifenAdapter$ViewHolder2$$ViewBinder<T extends JifenAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_des, "field 'tvItemDes'");
    target.tvItemDes = finder.castView(view, R.id.tv_item_des, "field 'tvItemDes'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Both fields are set to null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvItemDes = null;
    target.tvNum = null;
  }
}
