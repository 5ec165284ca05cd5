/*
 * Holds a withdrawal reply: BaseResponse's shared fields plus the single string r.
 */
package com.quavinor.android.modules.bean;

/**
 * Reply to a withdrawal.
 */
public class WithdrawResponse extends BaseResponse {
    private String r;

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }
}
