package com.quavinor.android.modules.bean;

/**
 * 领取产品优惠券
 */
public class ReceiveProductCouponResponse extends BaseResponse {
}
