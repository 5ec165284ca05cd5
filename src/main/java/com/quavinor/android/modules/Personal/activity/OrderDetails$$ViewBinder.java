/*
 * Connects each view field of an OrderDetails screen to the view with its resource id in the
 * layout, and clears those fields again. bind walks the ids in a fixed order: findRequiredView
 * looks each one up in the source, and castView converts the result to the field's declared type
 * before it is assigned. unbind sets the same 50 fields back to null. bind must run after the
 * layout holding these ids is in place and before OrderDetails reads any bound field. unbind must
 * run only after OrderDetails no longer touches its views.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * Typed to T extends OrderDetails so it can assign that activity's package-private view fields
 * directly. Each field's declared type in OrderDetails decides what castView must produce for the
 * matching id.
 */
public class OrderDetails$$ViewBinder<T extends OrderDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's view fields from source, one id at a time. findRequiredView fails when an
   * id is absent from the source, and castView fails when the view does not fit the field type.
   * The "field '...'" string is the label used in that failure message, so it names the field, not
   * the id. Because the ids are checked in order, the first missing or mismatched view stops
   * binding and leaves later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local reused for every lookup; each lookup result is consumed by the cast on the
    // next line before it is overwritten.
    View view;
    // The order of these pairs follows the field order in OrderDetails, but binding does not
    // depend on it; each pair stands alone.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status2, "field 'tvStatus2'");
    target.tvStatus2 = finder.castView(view, R.id.tv_status2, "field 'tvStatus2'");
    view = finder.findRequiredView(source, R.id.ll_order_status, "field 'llOrderStatus'");
    target.llOrderStatus = finder.castView(view, R.id.ll_order_status, "field 'llOrderStatus'");
    view = finder.findRequiredView(source, R.id.iv_icon_yifah, "field 'ivIconYifah'");
    target.ivIconYifah = finder.castView(view, R.id.iv_icon_yifah, "field 'ivIconYifah'");
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics'");
    target.tvLogistics = finder.castView(view, R.id.tv_logistics, "field 'tvLogistics'");
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics'");
    target.llLogistics = finder.castView(view, R.id.ll_logistics, "field 'llLogistics'");
    view = finder.findRequiredView(source, R.id.iv_icon_daixiaof, "field 'ivIconDaixiaof'");
    target.ivIconDaixiaof = finder.castView(view, R.id.iv_icon_daixiaof, "field 'ivIconDaixiaof'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_code_canUse, "field 'tvCodeCanUse'");
    target.tvCodeCanUse = finder.castView(view, R.id.tv_code_canUse, "field 'tvCodeCanUse'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
    // The store-name id is bound to the field tvUsername, which OrderDetails fills with the
    // consignee name. The failure label therefore names tvUsername, not tv_storeName.
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    // The distance id is bound to tvTelephone, which OrderDetails fills with the address mobile
    // number.
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.tv_distance, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'ivDingwei'");
    target.ivDingwei = finder.castView(view, R.id.iv_dingwei, "field 'ivDingwei'");
    view = finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvAddress'");
    // The two address-row ids have no underscore, unlike most ids here. They must match the layout
    // exactly as written.
    view = finder.findRequiredView(source, R.id.rlSelectAddress1, "field 'rlSelectAddress1'");
    target.rlSelectAddress1 = finder.castView(view, R.id.rlSelectAddress1, "field 'rlSelectAddress1'");
    view = finder.findRequiredView(source, R.id.tv_selectAddress, "field 'tvSelectAddress'");
    target.tvSelectAddress = finder.castView(view, R.id.tv_selectAddress, "field 'tvSelectAddress'");
    view = finder.findRequiredView(source, R.id.rlSelectAddress2, "field 'rlSelectAddress2'");
    target.rlSelectAddress2 = finder.castView(view, R.id.rlSelectAddress2, "field 'rlSelectAddress2'");
    view = finder.findRequiredView(source, R.id.ll_address_block, "field 'llAddressBlock'");
    target.llAddressBlock = finder.castView(view, R.id.ll_address_block, "field 'llAddressBlock'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.iv_icon_go, "field 'ivIconGo'");
    target.ivIconGo = finder.castView(view, R.id.iv_icon_go, "field 'ivIconGo'");
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu'");
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_orign_price, "field 'tvOrignPrice'");
    target.tvOrignPrice = finder.castView(view, R.id.tv_orign_price, "field 'tvOrignPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'tvAttr'");
    target.tvAttr = finder.castView(view, R.id.tv_attr, "field 'tvAttr'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'");
    target.tvProductNum = finder.castView(view, R.id.tv_product_num, "field 'tvProductNum'");
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct'");
    target.rlProduct = finder.castView(view, R.id.rl_product, "field 'rlProduct'");
    // The id iv_phone is bound to llOption, declared as a LinearLayout in OrderDetails, so
    // castView requires the view with that id to be a LinearLayout. OrderDetails removes and adds
    // option rows inside this view.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.iv_phone, "field 'llOption'");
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
    // llProduct is a different id from rl_product above. OrderDetails makes it visible only after
    // a successful detail load.
    view = finder.findRequiredView(source, R.id.llProduct, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.llProduct, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.tv_sum_z, "field 'tvSumZ'");
    target.tvSumZ = finder.castView(view, R.id.tv_sum_z, "field 'tvSumZ'");
    view = finder.findRequiredView(source, R.id.tv_sum_decimals, "field 'tvSumDecimals'");
    target.tvSumDecimals = finder.castView(view, R.id.tv_sum_decimals, "field 'tvSumDecimals'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_orderDelete, "field 'tvOrderDelete'");
    target.tvOrderDelete = finder.castView(view, R.id.tv_orderDelete, "field 'tvOrderDelete'");
    view = finder.findRequiredView(source, R.id.tv_orderCancel, "field 'tvOrderCancel'");
    target.tvOrderCancel = finder.castView(view, R.id.tv_orderCancel, "field 'tvOrderCancel'");
    view = finder.findRequiredView(source, R.id.tv_orderPay, "field 'tvOrderPay'");
    target.tvOrderPay = finder.castView(view, R.id.tv_orderPay, "field 'tvOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_orderCreateZxing, "field 'tvOrderCreateZxing'");
    target.tvOrderCreateZxing = finder.castView(view, R.id.tv_orderCreateZxing, "field 'tvOrderCreateZxing'");
    view = finder.findRequiredView(source, R.id.tv_orderUse, "field 'tvOrderUse'");
    target.tvOrderUse = finder.castView(view, R.id.tv_orderUse, "field 'tvOrderUse'");
    view = finder.findRequiredView(source, R.id.tv_orderApplyShouhou, "field 'tvOrderApplyShouhou'");
    target.tvOrderApplyShouhou = finder.castView(view, R.id.tv_orderApplyShouhou, "field 'tvOrderApplyShouhou'");
    view = finder.findRequiredView(source, R.id.tv_orderShouhuo, "field 'tvOrderShouhuo'");
    target.tvOrderShouhuo = finder.castView(view, R.id.tv_orderShouhuo, "field 'tvOrderShouhuo'");
    view = finder.findRequiredView(source, R.id.tv_orderEvaluate, "field 'tvOrderEvaluate'");
    target.tvOrderEvaluate = finder.castView(view, R.id.tv_orderEvaluate, "field 'tvOrderEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_orderAddtoEvaluate, "field 'tvOrderAddtoEvaluate'");
    target.tvOrderAddtoEvaluate = finder.castView(view, R.id.tv_orderAddtoEvaluate, "field 'tvOrderAddtoEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
    target.llOperate = finder.castView(view, R.id.ll_operate, "field 'llOperate'");
    // mFop_ll must be a PullToRefreshScrollView for this cast. OrderDetails sets its refresh mode
    // and listener right after the fields are bound.
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshScrollView'");
    target.mPullRefreshScrollView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshScrollView'");
  }

  /**
   * Clears every field that bind assigned, so the target stops holding view references. The set of
   * fields here matches bind one for one; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvStatus = null;
    target.tvStatus2 = null;
    target.llOrderStatus = null;
    target.ivIconYifah = null;
    target.tvLogistics = null;
    target.llLogistics = null;
    target.ivIconDaixiaof = null;
    target.tvCode = null;
    target.tvCodeCanUse = null;
    target.llCode = null;
    target.tvUsername = null;
    target.tvTelephone = null;
    target.ivDingwei = null;
    target.tvAddress = null;
    target.rlSelectAddress1 = null;
    target.tvSelectAddress = null;
    target.rlSelectAddress2 = null;
    target.llAddressBlock = null;
    target.llAddress = null;
    target.ivIconGo = null;
    target.ivDianpu = null;
    target.tvPrice = null;
    target.tvOrignPrice = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvProductNum = null;
    target.rlProduct = null;
    target.llOption = null;
    target.tvPriceZ = null;
    target.tvCoupon = null;
    target.tvRebate = null;
    target.tvPoint = null;
    target.tvPostage = null;
    target.tbYouhui = null;
    target.llProduct = null;
    target.tvSumZ = null;
    target.tvSumDecimals = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvOrderDelete = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
    target.tvOrderCreateZxing = null;
    target.tvOrderUse = null;
    target.tvOrderApplyShouhou = null;
    target.tvOrderShouhuo = null;
    target.tvOrderEvaluate = null;
    target.tvOrderAddtoEvaluate = null;
    target.llOperate = null;
    target.mPullRefreshScrollView = null;
  }
}
