package com.quavinor.android.modules.bean;

/**
 * One page of the home feed.
 */
public class RecommendsListResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of feed items.
     */
    public static class DataEntity extends PageEntity<JingxuanItem> {
    }
}
