package com.quavinor.android.modules.bean;

/**
 * Reply to confirming that an ordered product was received.
 */
public class OderProductShouhuoResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
