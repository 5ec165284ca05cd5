/*
 * Adds one string field, r, to the base response, read through getR().
 */
package com.quavinor.android.modules.bean;

public class SaleReturnResponse extends BaseResponse {
    private String r;

    public void setR(String r) {
        this.r = r;
    }

    public String getR() {
        return r;
    }
}
