/*
 * Adds a single string value r, with its accessors, to the shared response type.
 */
package com.quavinor.android.modules.bean;

/**
 *
 * 用途：申请代理实体类
 *
 */
public class ApplyInterveneResponse extends BaseResponse {

    private String r;

    public void setR(String r) {
        this.r = r;
    }

    public String getR() {
        return r;
    }
}
