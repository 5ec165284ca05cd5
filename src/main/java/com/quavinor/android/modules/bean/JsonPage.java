/*
 * Describes a paging query: pageNo and pageSize pick the page, and a nested ParamsEntity carries
 * the filters. Both page values are strings, unlike the int counters in
 * GetPostListResponse.DataEntity, so moving values between the two needs conversion. Every field
 * starts null and stays so until set. Nothing checks ranges or whether the filters belong
 * together.
 */
package com.quavinor.android.modules.bean;

public class JsonPage {

    private String pageSize;
    /**
     * May stay null, in which case toString prints params=null.
     */
    private ParamsEntity params;
    private String pageNo;

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public String getPageNo() {
        return pageNo;
    }

    @Override
    public String toString() {
        return "JsonPage{" +
                "pageSize='" + pageSize + '\'' +
                ", params=" + params +
                ", pageNo='" + pageNo + '\'' +
                '}';
    }

    /**
     * Filters are all kept as strings, including postType, which is an int on GetPostListResponse
     * rows. startTime and endTime are not checked for order or format.
     */
    public static class ParamsEntity {

        private String barId;
        private String startTime;
        private String endTime;
        private String postType;
        private String postId;

        public void setBarId(String barId) {
            this.barId = barId;
        }

        public String getBarId() {
            return barId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPostType() {
            return postType;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        @Override
        public String toString() {
            // Wraps each filter in single quotes; unset ones print as 'null'.
            return "ParamsEntity{" +
                    "barId='" + barId + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", postType='" + postType + '\'' +
                    ", postId='" + postId + '\'' +
                    '}';
        }
    }
}
