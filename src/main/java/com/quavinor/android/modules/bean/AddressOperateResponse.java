package com.quavinor.android.modules.bean;

/**
 *
 * 收货人地址新增,修改删除操作实体类
 */
public class AddressOperateResponse extends BaseResponse {
}
