/*
 * Sends one order product id as a String, while the responses in this package hold that id as an
 * int, so a caller has to convert it; for example, String.valueOf(42) gives "42".
 */
package com.quavinor.android.modules.bean;

/**
 * OrderId Request
 */

public class OrderProductIdRequest extends BaseRequest {

    private String orderProductId;

    public OrderProductIdRequest(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    @Override
    public String toString() {
        return "OrderProductIdRequest{" +
                "orderProductId='" + orderProductId + '\'' +
                '}';
    }
}
