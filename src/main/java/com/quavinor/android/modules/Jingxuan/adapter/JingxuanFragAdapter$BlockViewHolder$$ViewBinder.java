/*
 * Binds the five views of a product card holder in JingxuanFragAdapter to its fields by resource
 * id, and wires the card container's clicks to the holder's onItemClick. The holder's constructor
 * runs this binding. unbind clears the references.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class JingxuanFragAdapter$BlockViewHolder$$ViewBinder<T extends com.quavinor.android.modules.Jingxuan.adapter.JingxuanFragAdapter.BlockViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_sellprice, "field 'tvSellprice'");
    target.tvSellprice = finder.castView(view, R.id.tv_sellprice, "field 'tvSellprice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The card view is both stored in a field and given the click handler. The ButterKnife
    // debouncing listener filters rapid repeat taps before onItemClick runs.
    view = finder.findRequiredView(source, R.id.cv_item, "field 'cvItem' and method 'onItemClick'");
    target.cvItem = finder.castView(view, R.id.cv_item, "field 'cvItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivPic = null;
    target.ivTitle = null;
    target.tvSellprice = null;
    target.tvPrice = null;
    target.cvItem = null;
  }
}
