/*
 * Carries an ids string and an int c, with JSON keys taken from the getter names since no
 * @JSONField is present.
 */
package com.quavinor.android.modules.bean;

public class OrderConfirmRequest extends BaseRequest {
    private String ids;
    private int c;

    /**
     * This is the only constructor, so every instance needs both values up front.
     */
    public OrderConfirmRequest(String ids, int c) {
        this.ids = ids;
        this.c = c;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    @Override
    public String toString() {
        return "OrderConfirmRequest{" +
                "c=" + c +
                ", ids='" + ids + '\'' +
                '}';
    }
}
