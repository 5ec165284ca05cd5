/*
 * Fills the eight view fields of a ProductPopup row holder from one inflated row. Each required
 * view is looked up by id and cast to the field's declared type, and the quoted field name is used
 * in the error if an id is missing. unbind clears all eight, so the holder drops its references to
 * the row.
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ProductPopup$ItemViewHolder$$ViewBinder<T extends ProductPopup.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");

    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");

    view = finder.findRequiredView(source, R.id.tv_pricekks, "field 'tvPricekks'");
    target.tvPricekks = finder.castView(view, R.id.tv_pricekks, "field 'tvPricekks'");

    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");

    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");

    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");

    view = finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct'");
    target.rlProduct = finder.castView(view, R.id.rl_product, "field 'rlProduct'");

    // The divider is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the fields that bind sets, so a field added to one method has to be
    // added to the other.
    target.ivProduct = null;
    target.tvDesc = null;
    target.tvPricekks = null;
    target.tvPrice = null;
    target.tvAddCart = null;
    target.tvBuy = null;
    target.rlProduct = null;
    target.line = null;
  }
}
