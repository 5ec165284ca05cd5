/*
 * Carries two strings, is_cancel and storeId, which fastjson maps under exactly those keys, with
 * toString printing both quoted.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OperaStoreRequest extends BaseRequest {

    /**
     * is_cancel is a String, not a boolean, so whatever text the caller passes goes through
     * unchanged; the explicit key names keep the JSON keys fixed even if a field is renamed.
     */
    @JSONField(name = "is_cancel")
    private String is_cancel;
    @JSONField(name = "storeId")
    private String storeId;

    public OperaStoreRequest() {
    }

    public OperaStoreRequest(String is_cancel, String storeId) {
        this.is_cancel = is_cancel;
        this.storeId = storeId;
    }

    public String getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        return "OperaStoreRequest{" +
                "is_cancel='" + is_cancel + '\'' +
                ", storeId='" + storeId + '\'' +
                '}';
    }
}
