package com.quavinor.android.modules.bean;

/**
 * Reply to confirming that an ordered service was used.
 */
public class OderProductUseResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
