/*
 * Carries a reply whose data is a list of entries, each pairing a string id with a double postage
 * amount, all filled through setters and read back unchanged.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The postage of each cart row of an order.
 */
public class PostageResponse extends BaseResponse {
    /**
     * Null until setData runs; the setter keeps the caller's list itself rather than a copy, so
     * later changes to that list show through here.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * A cart row's postage.
     */
    public static class DataEntity {
        private String id;
        private double postage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }
    }
}
