/*
 * Pairs a rebateId with a storeCodeId, both strings required by the single constructor and
 * replaceable by setters. RebateHadResponse stores rebateId as an int, so moving between them
 * needs String.valueOf or Integer.parseInt, and parseInt throws on non-numeric text.
 */
package com.quavinor.android.modules.bean;

/**
 * 用户领取返利券
 */

public class RebateUserSaveRequest extends BaseRequest{

    private String rebateId;

    private String storeCodeId;

    public RebateUserSaveRequest(String rebateId, String storeCodeId) {
        this.rebateId = rebateId;
        this.storeCodeId = storeCodeId;
    }

    public String getRebateId() {
        return rebateId;
    }

    public void setRebateId(String rebateId) {
        this.rebateId = rebateId;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    @Override
    public String toString() {
        return "RebateUserSaveRequest{" +
                "rebateId='" + rebateId + '\'' +
                ", storeCodeId='" + storeCodeId + '\'' +
                '}';
    }
}
