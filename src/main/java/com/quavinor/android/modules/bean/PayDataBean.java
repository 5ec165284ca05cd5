/*
 * Carries the details of one payment as plain values. It is Serializable and its fields are only
 * Strings and a double, so a whole bean can be written with Java serialization, for example as an
 * Android Intent extra.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * An order to pay: its number, name, sum and type, and where the payment service reports back. The
 * server fills it, or a screen does before it opens the payment screen.
 */
public class PayDataBean implements Serializable {
    /**
     * orderId is a String here, while OrderDetailResponse keeps orderId as an int, so filling this
     * bean from an order needs a conversion such as String.valueOf.
     */
    private String orderId;
    private String orderNumber;
    private String orderName;
    /**
     * A double that reads 0 if never set; the sum is stored as given and not rounded.
     */
    private double total;
    private String orderType;
    private String type;
    private String notifyUrl;
    private String callback;
    /**
     * isFinish is a String, not a boolean, so it has to be tested as text, and null is a distinct
     * case.
     */
    private String isFinish;
    private String errorMessage;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
