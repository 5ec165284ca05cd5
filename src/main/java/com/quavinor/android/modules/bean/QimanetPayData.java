/*
 * Holds four values for a payment, namely a name, a double price, the bqf string and an order
 * number, as a Serializable bean so an instance can be handed on whole through Java serialization.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * A code page's video to pay for: its name, price, copyright holder and order number.
 */
public class QimanetPayData implements Serializable {
    private String name;
    /**
     * Defaults to 0.0 until set; no check keeps it positive.
     */
    private double price;
    private String bqf;
    private String orderNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBqf() {
        return bqf;
    }

    public void setBqf(String bqf) {
        this.bqf = bqf;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
