package com.quavinor.android.modules.bean;

/**
 * The address that viewers watch a live show at.
 */
public class GetLiveAddressResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
