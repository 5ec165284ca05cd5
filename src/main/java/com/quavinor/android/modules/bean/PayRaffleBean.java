package com.quavinor.android.modules.bean;

/**
 * A payment that the lucky-draw page asks for: how to pay, the sum, the order and what it is for.
 */
public class PayRaffleBean {
    private String method;
    private String amount;
    private String outid;
    private String type;
    private String detail;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOutid() {
        return outid;
    }

    public void setOutid(String outid) {
        this.outid = outid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
