/*
 * Binds each view of a confirm-order product row to the matching ChildViewHolder field. For every
 * id it finds the view in the source, failing with the quoted field name when the view is absent,
 * and then casts it to the field's declared type. unbind sets all fifteen fields back to null so
 * the holder no longer keeps the row's views.
 */
package com.quavinor.android.modules.Order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ConfirmOrderAdapter$ChildViewHolder$$ViewBinder<T extends ConfirmOrderAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to onFindView; lookups run in field order, so the first missing
   * id stops binding and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu'");
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'tvAttr'");
    target.tvAttr = finder.castView(view, R.id.tv_attr, "field 'tvAttr'");
    view = finder.findRequiredView(source, R.id.tv_sellprice, "field 'tvSellprice'");
    target.tvSellprice = finder.castView(view, R.id.tv_sellprice, "field 'tvSellprice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_buynum, "field 'tvBuynum'");
    target.tvBuynum = finder.castView(view, R.id.tv_buynum, "field 'tvBuynum'");
    view = finder.findRequiredView(source, R.id.llAttrBlock, "field 'llAttrBlock'");
    target.llAttrBlock = finder.castView(view, R.id.llAttrBlock, "field 'llAttrBlock'");
    view = finder.findRequiredView(source, R.id.llInputBlock, "field 'llInputBlock'");
    target.llInputBlock = finder.castView(view, R.id.llInputBlock, "field 'llInputBlock'");
    // castView converts to the field's declared type, here TextView despite the iv prefix, so the
    // view under this id must be a TextView or the cast fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.iv_coupon_title, "field 'ivCouponTitle'");
    target.ivCouponTitle = finder.castView(view, R.id.iv_coupon_title, "field 'ivCouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The view under cb_select must be a CheckBox to match the field type.
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    // The store-coupon title, date and block are bound in the same way as the coupon title, date
    // and block above.
    view = finder.findRequiredView(source, R.id.iv_storecoupon_title, "field 'ivStorecouponTitle'");
    target.ivStorecouponTitle = finder.castView(view, R.id.iv_storecoupon_title, "field 'ivStorecouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_storedate, "field 'tvStoredate'");
    target.tvStoredate = finder.castView(view, R.id.tv_storedate, "field 'tvStoredate'");
    view = finder.findRequiredView(source, R.id.ll_storecoupon, "field 'llStorecoupon'");
    target.llStorecoupon = finder.castView(view, R.id.ll_storecoupon, "field 'llStorecoupon'");
  }

  /**
   * Only fields are cleared; binding attached no listeners, so there are none to remove.
   */
  @Override public void unbind(T target) {
    target.ivDianpu = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvSellprice = null;
    target.tvPrice = null;
    target.tvBuynum = null;
    target.llAttrBlock = null;
    target.llInputBlock = null;
    target.ivCouponTitle = null;
    target.tvDate = null;
    target.cbSelect = null;
    target.llCoupon = null;
    target.ivStorecouponTitle = null;
    target.tvStoredate = null;
    target.llStorecoupon = null;
  }
}
