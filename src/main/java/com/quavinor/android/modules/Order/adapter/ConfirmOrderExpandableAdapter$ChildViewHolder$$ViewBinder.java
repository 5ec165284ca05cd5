/*
 * Fills the twenty-four view fields of a confirm-order product row holder from an inflated row and
 * clears them again. bind looks up each view by resource id with findRequiredView, which fails
 * with an error naming the quoted field when the id is absent. castView then converts the view to
 * the field's declared type and fails the same way on a mismatch. unbind nulls the same fields, so
 * the holder stops referencing views of a discarded row. Any new @Bind field needs a matching pair
 * of lines in both methods.
 */
package com.quavinor.android.modules.Order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * “确认订单”的商品清单布局中的二级Item（商品Item）
 */
public class ConfirmOrderExpandableAdapter$ChildViewHolder$$ViewBinder<T extends ConfirmOrderExpandableAdapter.ChildViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * source is the row root handed over by ButterKnife.bind in the holder's onFindView. Each pair
     * of lines finds one view and assigns it, so every id below must exist in the child row
     * layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries the found view into the following castView
        // call.
        View view;
        // Product thumbnail; onBindData loads the image into it or sets a default.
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
        // Container that onBindData empties and refills with one row per chosen option value.
        view = finder.findRequiredView(source, R.id.llAttrBlock, "field 'llAttrBlock'");
        target.llAttrBlock = finder.castView(view, R.id.llAttrBlock, "field 'llAttrBlock'");
        // The postage text and its section, then the phone section, are shown or hidden by product
        // type in onBindData.
        view = finder.findRequiredView(source, R.id.tv_kuadi_price, "field 'tvKuadiPrice'");
        target.tvKuadiPrice = finder.castView(view, R.id.tv_kuadi_price, "field 'tvKuadiPrice'");
        view = finder.findRequiredView(source, R.id.rl_peisong, "field 'rlPeisong'");
        target.rlPeisong = finder.castView(view, R.id.rl_peisong, "field 'rlPeisong'");
        view = finder.findRequiredView(source, R.id.tv_phonename, "field 'tvPhonename'");
        target.tvPhonename = finder.castView(view, R.id.tv_phonename, "field 'tvPhonename'");
        // Phone input that onBindData watches so the typed number is stored on the product.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
        target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
        view = finder.findRequiredView(source, R.id.tv_liulan_title, "field 'tvLiulanTitle'");
        target.tvLiulanTitle = finder.castView(view, R.id.tv_liulan_title, "field 'tvLiulanTitle'");
        view = finder.findRequiredView(source, R.id.et_liulan, "field 'etLiulan'");
        target.etLiulan = finder.castView(view, R.id.et_liulan, "field 'etLiulan'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        // Integer and fractional parts of the row total, filled separately from one formatted
        // string.
        view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
        target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
        view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
        target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
        // Declared as TextView in the holder, so the cast targets TextView despite the iv prefix.
        view = finder.findRequiredView(source, R.id.iv_coupon_title, "field 'ivCouponTitle'");
        target.ivCouponTitle = finder.castView(view, R.id.iv_coupon_title, "field 'ivCouponTitle'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // Coupon checkbox whose listener onBindData replaces on every bind.
        view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
        target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
        target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
        // Store coupon views, shown without any selection control.
        view = finder.findRequiredView(source, R.id.iv_storecoupon_title, "field 'ivStorecouponTitle'");
        target.ivStorecouponTitle = finder.castView(view, R.id.iv_storecoupon_title, "field 'ivStorecouponTitle'");
        view = finder.findRequiredView(source, R.id.tv_storedate, "field 'tvStoredate'");
        target.tvStoredate = finder.castView(view, R.id.tv_storedate, "field 'tvStoredate'");
        view = finder.findRequiredView(source, R.id.ll_storecoupon, "field 'llStorecoupon'");
        target.llStorecoupon = finder.castView(view, R.id.ll_storecoupon, "field 'llStorecoupon'");
    }

    /**
     * Nulls exactly the fields bind set, in the same order; the views themselves are left
     * untouched.
     */
    @Override
    public void unbind(T target) {
        target.ivDianpu = null;
        target.tvName = null;
        target.tvAttr = null;
        target.tvSellprice = null;
        target.tvPrice = null;
        target.tvBuynum = null;
        target.llAttrBlock = null;
        target.tvKuadiPrice = null;
        target.rlPeisong = null;
        target.tvPhonename = null;
        target.etPhone = null;
        target.rlPhone = null;
        target.tvLiulanTitle = null;
        target.etLiulan = null;
        target.tvOrderNumber = null;
        target.tvPrice1 = null;
        target.tvPrice2 = null;
        target.ivCouponTitle = null;
        target.tvDate = null;
        target.cbSelect = null;
        target.llCoupon = null;
        target.ivStorecouponTitle = null;
        target.tvStoredate = null;
        target.llStorecoupon = null;
    }
}
