/*
 * Carries a featureId and an int c, mapped to JSON keys of the same names and also rendered by
 * toString as a query string.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FeatureDetailRequest extends BaseRequest{
    @JSONField(name = "featureId")
    private String featureId;
    @JSONField(name = "c")
    private int c;

    public FeatureDetailRequest() {
    }

    public FeatureDetailRequest(String featureId, int c) {
        this.featureId = featureId;
        this.c = c;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    // Rendered as query-string parameters
    @Override
    public String toString() {
        // For featureId "abc" and c 3 this yields featureId=abc&c=3; nothing is escaped, and a
        // null featureId yields featureId=null.
        return "featureId="+featureId+"&c="+c;
    }
}
