/*
 * Binds eleven views of an order summary to DetailViewHolder's fields and sets each back to null
 * on unbind. Each id is looked up with findRequiredView, which fails with the quoted field
 * description if the layout lacks it. castView then casts the view to the field's type, TextView
 * or TableLayout.
 */
package com.quavinor.android.modules.Personal.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class DetailViewHolder$$ViewBinder<T extends DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Amount fields are bound first: price, coupon, rebate, points and postage, each a TextView
    // that onBindData fills with a currency string.
    view = finder.findRequiredView(source, R.id.tv_price_z, "field 'tvPriceZ'");
    target.tvPriceZ = finder.castView(view, R.id.tv_price_z, "field 'tvPriceZ'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate'");
    target.tvRebate = finder.castView(view, R.id.tv_rebate, "field 'tvRebate'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.tb_youhui, "field 'tbYouhui'");
    target.tbYouhui = finder.castView(view, R.id.tb_youhui, "field 'tbYouhui'");
    // The total is split across two views, tvSumZ for the whole part and tvSumDecimals for the
    // fraction.
    view = finder.findRequiredView(source, R.id.tv_sum_z, "field 'tvSumZ'");
    target.tvSumZ = finder.castView(view, R.id.tv_sum_z, "field 'tvSumZ'");
    view = finder.findRequiredView(source, R.id.tv_sum_decimals, "field 'tvSumDecimals'");
    target.tvSumDecimals = finder.castView(view, R.id.tv_sum_decimals, "field 'tvSumDecimals'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    // tlOrder is the TableLayout whose background onBindData sets to white.
    view = finder.findRequiredView(source, R.id.tl_order, "field 'tlOrder'");
    target.tlOrder = finder.castView(view, R.id.tl_order, "field 'tlOrder'");
  }

  /**
   * Clearing the fields drops the holder's view references. onBindData must not run again before
   * another bind.
   */
  @Override public void unbind(T target) {
    target.tvPriceZ = null;
    target.tvCoupon = null;
    target.tvRebate = null;
    target.tvPoint = null;
    target.tvPostage = null;
    target.tbYouhui = null;
    target.tvSumZ = null;
    target.tvSumDecimals = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tlOrder = null;
  }
}
