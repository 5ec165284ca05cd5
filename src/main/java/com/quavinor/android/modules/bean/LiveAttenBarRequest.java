/*
 * Request carrying an operation type, a store id and a bar id, all set at construction and
 * replaceable through setters.
 */
package com.quavinor.android.modules.bean;

public class LiveAttenBarRequest extends BaseRequest{

    private String operType;
    private String storeId;
    private String barId;

    /**
     * Performs no checks: any argument may be null, and operType passes through unparsed, so its
     * allowed values are decided by whatever reads the request.
     */
    public LiveAttenBarRequest(String operType, String storeId, String barId) {
        this.operType = operType;
        this.storeId = storeId;
        this.barId = barId;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBarId() {
        return barId;
    }

    public void setBarId(String barId) {
        this.barId = barId;
    }

    @Override
    public String toString() {
        return "LiveAttenBarRequest{" +
                "operType='" + operType + '\'' +
                ", storeId='" + storeId + '\'' +
                ", barId='" + barId + '\'' +
                '}';
    }
}
