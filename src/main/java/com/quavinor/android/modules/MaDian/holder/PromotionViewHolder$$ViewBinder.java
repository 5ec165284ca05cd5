/*
 * Connects a PromotionViewHolder to its layout by assigning the view with id rv_youhui to
 * recyclerYouhui, failing if it is missing, and clearing the field again on unbind.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class PromotionViewHolder$$ViewBinder<T extends PromotionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_youhui, "field 'recyclerYouhui'");
    target.recyclerYouhui = finder.castView(view, R.id.rv_youhui, "field 'recyclerYouhui'");
  }

  @Override public void unbind(T target) {
    target.recyclerYouhui = null;
  }
}
