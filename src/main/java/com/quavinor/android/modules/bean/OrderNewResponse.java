/*
 * Wraps the reply for a new order. Its single DataEntity holds the order id, invoice prefix,
 * amount due and order name, each filled through setters and read through getters. DataEntity
 * implements Serializable; the outer class relies on whatever BaseResponse provides.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OrderNewResponse extends BaseResponse {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable{
        /**
         * Binds the JSON key _id to this field, and callers read it through get_id() rather than
         * getId().
         */
        @JSONField(name = "_id")
        private String id;
        private String invoice_prefix;
        /**
         * Held as a double, so an amount such as 12.5 keeps its fraction. It reads 0.0 when the
         * value is never set.
         */
        private double needpay;
        private String order_name;

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoice_prefix(String invoice_prefix) {
            this.invoice_prefix = invoice_prefix;
        }

        public void setNeedpay(double needpay) {
            this.needpay = needpay;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String get_id() {
            return id;
        }

        public String getInvoice_prefix() {
            return invoice_prefix;
        }

        public double getNeedpay() {
            return needpay;
        }

        public String getOrder_name() {
            return order_name;
        }

        @Override
        public String toString() {
            // Quotes the string fields and prints needpay bare, e.g. needpay=12.5, so a null
            // string shows as 'null' in quotes.
            return "DataEntity{" +
                    "id='" + id + '\'' +
                    ", invoice_prefix='" + invoice_prefix + '\'' +
                    ", needpay=" + needpay +
                    ", order_name='" + order_name + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "OrderNewResponse{" +
                "data=" + data +
                '}';
    }
}
