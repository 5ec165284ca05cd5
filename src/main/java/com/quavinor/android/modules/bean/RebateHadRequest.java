/*
 * Holds two strings, productIds and storeCodeIds, both required by the only constructor and
 * replaceable through setters. Despite the plural names each is a single String, and nothing here
 * splits or joins values; toString quotes both.
 */
package com.quavinor.android.modules.bean;

public class RebateHadRequest extends BaseRequest{

    private String productIds;
    private String storeCodeIds;
    public RebateHadRequest(String productIds, String storeCodeIds) {
        this.productIds = productIds;
        this.storeCodeIds = storeCodeIds;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getStoreCodeIds() {
        return storeCodeIds;
    }

    public void setStoreCodeIds(String storeCodeIds) {
        this.storeCodeIds = storeCodeIds;
    }

    @Override
    public String toString() {
        return "RebateHadRequest{" +
                "productIds='" + productIds + '\'' +
                ", storeCodeIds='" + storeCodeIds + '\'' +
                '}';
    }
}
