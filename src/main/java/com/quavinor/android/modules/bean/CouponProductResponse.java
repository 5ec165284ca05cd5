/*
 * A page of product coupons. Each coupon reuses every field of a store coupon and adds a
 * thumbnail, and the page wraps these coupons through PageEntity typed to this coupon class.
 */
package com.quavinor.android.modules.bean;

/**
 * One page of the user's product coupons.
 */
public class CouponProductResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of coupons.
     */
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One coupon.
         */
        public static class ResultsEntity extends CouponStoreResponse.DataEntity.ResultsEntity {
            private String thumbnailUrl;

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }
    }
}
