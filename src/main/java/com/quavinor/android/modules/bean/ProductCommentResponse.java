/*
 * Wraps a paged list of comments: the reply's data is a page type typed to the nested result rows,
 * and each row holds a writer's username and the comment text as strings.
 */
package com.quavinor.android.modules.bean;

/**
 * One page of a product's comments.
 */
public class ProductCommentResponse extends BaseResponse {
    /**
     * Null until setData runs; the items and paging of the page come from the parent page type.
     */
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
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One comment and who wrote it.
         */
        public static class ResultsEntity {
            /**
             * Both are plain strings with no checks, and either stays null until its setter runs.
             */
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
