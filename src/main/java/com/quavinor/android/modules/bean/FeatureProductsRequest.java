/*
 * Holds request parameters for fetching feature products: a store code id, a feature id and a
 * value named f. All three are given to the only constructor and can be changed afterwards through
 * setters. Anything else the request carries comes from BaseRequest.
 */
package com.quavinor.android.modules.bean;

public class FeatureProductsRequest extends BaseRequest {
    private String storeCodeId;
    private String featureId;
    private String f;

    /**
     * Declaring this constructor means Java supplies no no-argument one, so every instance must be
     * created with all three values. Any of them may still be null.
     */
    public FeatureProductsRequest(String storeCodeId, String featureId, String f) {
        this.storeCodeId = storeCodeId;
        this.featureId = featureId;
        this.f = f;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    @Override
    public String toString() {
        return "FeatureProductsRequest{" +
                "storeCodeId='" + storeCodeId + '\'' +
                ", featureId='" + featureId + '\'' +
                ", f='" + f + '\'' +
                '}';
    }
}
