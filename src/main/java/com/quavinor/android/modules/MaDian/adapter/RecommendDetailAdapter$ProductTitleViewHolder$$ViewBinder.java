/*
 * Binds the single title text view of RecommendDetailAdapter.ProductTitleViewHolder by id in bind
 * and clears it in unbind; the layout must contain tv_item or findRequiredView fails.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RecommendDetailAdapter$ProductTitleViewHolder$$ViewBinder<T extends RecommendDetailAdapter.ProductTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
  }

  @Override public void unbind(T target) {
    target.tvItem = null;
  }
}
