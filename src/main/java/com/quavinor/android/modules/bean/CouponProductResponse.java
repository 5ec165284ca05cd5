package com.quavinor.android.modules.bean;

import java.util.List;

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
    public static class DataEntity {
        private int pageNo;
        private int totalPage;
        private List<ResultsEntity> results;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ResultsEntity> getResults() {
            return results;
        }

        public void setResults(List<ResultsEntity> results) {
            this.results = results;
        }

        /**
         * True while pages remain after this one.
         */
        public boolean hasNextPage() {
            return totalPage > pageNo;
        }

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
