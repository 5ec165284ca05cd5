package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of a product's comments.
 */
public class ProductCommentResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of comments.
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
         * One comment and who wrote it.
         */
        public static class ResultsEntity {
            private String customerUsername;
            private String comments;

            public String getCustomerUsername() {
                return customerUsername;
            }

            public void setCustomerUsername(String customerUsername) {
                this.customerUsername = customerUsername;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }
        }
    }
}
