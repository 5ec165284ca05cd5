package com.quavinor.android.modules.bean;

/**
 *
 * 用途：获取用户购物车中删除商品结果的实体类
 */
public class CartDelResponse extends BaseResponse {
}
