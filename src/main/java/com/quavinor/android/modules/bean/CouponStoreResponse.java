package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of the user's store coupons.
 */
public class CouponStoreResponse extends BaseResponse {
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
        public static class ResultsEntity {
            private String name;
            private double amount;
            private String dateAvailable;
            private String dateUnavailable;
            private String toOpenUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDateAvailable() {
                return dateAvailable;
            }

            public void setDateAvailable(String dateAvailable) {
                this.dateAvailable = dateAvailable;
            }

            public String getDateUnavailable() {
                return dateUnavailable;
            }

            public void setDateUnavailable(String dateUnavailable) {
                this.dateUnavailable = dateUnavailable;
            }

            public String getToOpenUrl() {
                return toOpenUrl;
            }

            public void setToOpenUrl(String toOpenUrl) {
                this.toOpenUrl = toOpenUrl;
            }
        }
    }
}
