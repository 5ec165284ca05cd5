package com.quavinor.android.modules.bean;

/**
 * A reply whose data is a single string, such as a new id, a link or a flag.
 */
public class DataResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
