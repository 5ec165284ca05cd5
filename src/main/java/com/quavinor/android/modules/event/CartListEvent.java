package com.quavinor.android.modules.event;

/**
 * @description:    实时更新购物车列表
 */
public class CartListEvent {
}
