package com.quavinor.android.modules.bean;

/**
 * 领取店铺优惠券
 */
public class ReceiveStoreCouponResponse extends BaseResponse {
}
