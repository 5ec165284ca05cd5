/*
 * Wraps a PayDataBean as its data body, with a getter, a setter and a toString that prints data
 * through its own toString.
 */
package com.quavinor.android.modules.bean;

public class OrderQueryResponse extends BaseResponse {

    private PayDataBean data;

    public PayDataBean getData() {
        return data;
    }

    public void setData(PayDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderQueryResponse{" +
                "data=" + data +
                '}';
    }
}
