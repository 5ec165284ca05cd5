/*
 * Puts the thirteen views of a ProductViewHolder into its fields and clears them again. For each
 * id, bind finds the view under source, casts it to the field's type and assigns it. unbind sets
 * the same fields to null. The holder's fields are usable only between bind and unbind.
 */
package com.quavinor.android.modules.Personal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * Type parameter T lets one binder fill any ProductViewHolder subtype through the same
 * package-visible fields.
 */
public class ProductViewHolder$$ViewBinder<T extends ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source lacks this id, and the quoted text names the field in the
    // error. A layout missing any of the thirteen ids fails during bind.
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu'");
    // castView converts to the field's declared type; ivDianpu is an ImageView and rlOneProduct is
    // a RelativeLayout, and the rest are TextViews.
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'tvAttr'");
    target.tvAttr = finder.castView(view, R.id.tv_attr, "field 'tvAttr'");
    view = finder.findRequiredView(source, R.id.tv_priceKKS, "field 'tvPriceKKS'");
    target.tvPriceKKS = finder.castView(view, R.id.tv_priceKKS, "field 'tvPriceKKS'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl_oneProduct, "field 'rlOneProduct'");
    target.rlOneProduct = finder.castView(view, R.id.rl_oneProduct, "field 'rlOneProduct'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
    view = finder.findRequiredView(source, R.id.tv_priceTitle, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.tv_priceTitle, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'");
    target.tvPriceDecimal = finder.castView(view, R.id.tv_price_decimal, "field 'tvPriceDecimal'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
  }

  /**
   * Releases every view reference set by bind; reads after this return null.
   */
  @Override
  public void unbind(T target) {
    target.ivDianpu = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvAttr = null;
    target.tvPriceKKS = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.rlOneProduct = null;
    target.tvNum1 = null;
    target.tvPriceTitle = null;
    target.tvSum = null;
    target.tvPriceDecimal = null;
    target.tvPostage = null;
  }
}
