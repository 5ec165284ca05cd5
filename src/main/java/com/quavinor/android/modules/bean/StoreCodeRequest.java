/*
 * Request holding one merchant-code id. The id is passed to the constructor and can be read or
 * replaced through its getter and setter.
 */
package com.quavinor.android.modules.bean;

public class StoreCodeRequest extends BaseRequest{

    /*
    商家码对应的Id
    */
    private String storeCodeId;

    public StoreCodeRequest(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    @Override
    public String toString() {
        // The output is labelled StoreCode rather than with the class name, so log searches should
        // use that prefix.
        return "StoreCode{" +
                "storeCodeId='" + storeCodeId + '\'' +
                '}';
    }
}
