/*
 * Connects a ProductViewHolder to its item layout: bind resolves the product image, coupon badge,
 * title, two price text views and the clickable card by id, assigns the five views to the holder's
 * fields and forwards card clicks to onItemClick. unbind nulls those five fields; the card itself
 * is never stored, only given a listener.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ProductViewHolder$$ViewBinder<T extends ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is missing, and castView fails if the
    // view's type doesn't match the field.
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.iv_Sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_Sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_kks, "field 'tvKks'");
    target.tvKks = finder.castView(view, R.id.tv_kks, "field 'tvKks'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
    // The card is looked up only to attach the listener, so it isn't kept on the target.
    view = finder.findRequiredView(source, R.id.cv_item, "method 'onItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivProduct = null;
    target.ivSign = null;
    target.tvDesc = null;
    target.tvKks = null;
    target.tvOrigin = null;
  }
}
