package com.quavinor.android.modules.bean;

/**
 * Reply to deleting a delivery address.
 */
public class AddressDelResponse extends BaseResponse {
}
