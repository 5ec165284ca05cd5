/*
 * Reply to cancelling an order, with one string under data beside the base reply's fields.
 */
package com.quavinor.android.modules.bean;

/**
 * Reply to cancelling an order.
 */
public class CancelResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
