/*
 * Looks up each view a QimaProductAdapter.BlockViewHolder needs in the item layout, casts it to
 * the field's type and stores it in that field. It also attaches a click listener on the item
 * container that calls onItemClick. unbind clears the same five fields.
 */
package com.quavinor.android.modules.Qima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class QimaProductAdapter$BlockViewHolder$$ViewBinder<T extends QimaProductAdapter.BlockViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so all five of
    // these ids must exist in the inflated item layout.
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_sellprice, "field 'tvSellprice'");
    target.tvSellprice = finder.castView(view, R.id.tv_sellprice, "field 'tvSellprice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.cv_item, "field 'cvItem' and method 'onItemClick'");
    target.cvItem = finder.castView(view, R.id.cv_item, "field 'cvItem'");
    // The listener goes on the raw container view, and DebouncingOnClickListener ignores clicks
    // that come in quick succession, so a double tap opens the details page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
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
