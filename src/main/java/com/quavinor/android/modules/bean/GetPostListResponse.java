/*
 * Holds one page of a post listing. The outer response wraps a DataEntity, which carries paging
 * counters and a list of ResultsEntity rows, one per post. The three nested classes are plain
 * holders with setters and getters and share no state. The only computed value is
 * DataEntity.hasNextPage, which compares the two page counters. Each level's toString prints its
 * own fields and calls the level below, so logging the outer response prints every counter and
 * every post in one string.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class GetPostListResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so getData and any caller that chains into it must
     * handle a missing page.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenation calls DataEntity.toString; a null data prints as data=null instead of
        // throwing.
        return "GetPostListResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * The counters are int, so unset ones read 0. The results field is a reference and reads null
     * until setResults is called, which is a different state from an empty list.
     */
    public static class DataEntity {

        /**
         * Compared against totalPage in hasNextPage; nothing here checks that it lies within any
         * range.
         */
        private int pageNo;
        private int pageSize;
        /**
         * Not used by hasNextPage. This and pageSize are only held for callers, and nothing checks
         * that totalPage agrees with them.
         */
        private int totalRecord;
        private int totalPage;
        private List<ResultsEntity> results;

        /**
         * True only when totalPage is strictly greater than pageNo. With pageNo 2 and totalPage 3
         * it returns true; with pageNo 3 and totalPage 3 it returns false. With both left at the
         * default 0 it returns false, so an unfilled page reports no further pages. The length of
         * results plays no part.
         */
        public boolean hasNextPage() {
            return totalPage > pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setResults(List<ResultsEntity> results) {
            // Stores the caller's list reference without copying, so later changes to that list
            // show through getResults.
            this.results = results;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultsEntity> getResults() {
            // Returns the stored reference itself, which may be null; check it before iterating.
            return results;
        }

        @Override
        public String toString() {
            // Appends results through List.toString, which calls ResultsEntity.toString for every
            // row, so the output grows with the number of rows on the page.
            return "DataEntity{" +
                    "pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    ", totalRecord=" + totalRecord +
                    ", totalPage=" + totalPage +
                    ", results=" + results +
                    '}';
        }

        /**
         * One post row. The counts postType, replyNums and imageNums are int and default to 0.
         * Flags such as isTop and isDeleted, the timestamps, and the image and product fields are
         * kept as raw strings. This class never parses or checks any of them, so their format is
         * whatever the setter received.
         */
        public static class ResultsEntity {

            private String id;
            private String barId;
            private String postTitle;
            private int postType;
            private String postSummary;
            private String postContent;
            private int replyNums;
            private String isTop;
            private String isDeleted;
            /**
             * imageLists and imageJson are independent strings. imageNums is stored separately and
             * is not derived from or checked against either of them.
             */
            private String imageLists;
            private String imageJson;
            /**
             * productIds and products are separate strings; nothing here keeps them consistent
             * with each other.
             */
            private String productIds;
            private String products;
            private String liveRoom;
            private int imageNums;
            private String username;
            /**
             * startTime and endTime stay strings, and no ordering between them is enforced.
             */
            private String startTime;
            private String endTime;
            private String content;
            private String postPrivilege;
            private String updateType;
            /**
             * The accessor names getResouceConsume and setResouceConsume follow this field name
             * exactly, so renaming it means renaming both accessors and every caller.
             */
            private String resouceConsume;
            /**
             * Here gmtCreated is a String, whereas JingxuanItem keeps gmtCreated as a long, so
             * moving a value between the two needs a conversion.
             */
            private String gmtCreated;
            private String gmtModified;

            public void setId(String id) {
                this.id = id;
            }

            public void setBarId(String barId) {
                this.barId = barId;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public void setPostType(int postType) {
                this.postType = postType;
            }

            public void setPostSummary(String postSummary) {
                this.postSummary = postSummary;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public void setReplyNums(int replyNums) {
                this.replyNums = replyNums;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setImageLists(String imageLists) {
                this.imageLists = imageLists;
            }

            public void setImageJson(String imageJson) {
                this.imageJson = imageJson;
            }

            public void setProductIds(String productIds) {
                this.productIds = productIds;
            }

            public void setProducts(String products) {
                this.products = products;
            }

            public void setLiveRoom(String liveRoom) {
                this.liveRoom = liveRoom;
            }

            public void setImageNums(int imageNums) {
                this.imageNums = imageNums;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPostPrivilege(String postPrivilege) {
                this.postPrivilege = postPrivilege;
            }

            public void setUpdateType(String updateType) {
                this.updateType = updateType;
            }

            public void setResouceConsume(String resouceConsume) {
                this.resouceConsume = resouceConsume;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public String getId() {
                return id;
            }

            public String getBarId() {
                return barId;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public int getPostType() {
                return postType;
            }

            public String getPostSummary() {
                return postSummary;
            }

            public String getPostContent() {
                return postContent;
            }

            public int getReplyNums() {
                return replyNums;
            }

            public String getIsTop() {
                return isTop;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getImageLists() {
                return imageLists;
            }

            public String getImageJson() {
                return imageJson;
            }

            public String getProductIds() {
                return productIds;
            }

            public String getProducts() {
                return products;
            }

            public String getLiveRoom() {
                return liveRoom;
            }

            public int getImageNums() {
                return imageNums;
            }

            public String getUsername() {
                return username;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getContent() {
                return content;
            }

            public String getPostPrivilege() {
                return postPrivilege;
            }

            public String getUpdateType() {
                return updateType;
            }

            public String getResouceConsume() {
                return resouceConsume;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            @Override
            public String toString() {
                // Wraps every String field in single quotes and leaves the three int fields
                // unquoted; a null field prints as 'null' inside the quotes. postContent and
                // content are printed in full, so the result can be long.
                return "ResultsEntity{" +
                        "id='" + id + '\'' +
                        ", barId='" + barId + '\'' +
                        ", postTitle='" + postTitle + '\'' +
                        ", postType=" + postType +
                        ", postSummary='" + postSummary + '\'' +
                        ", postContent='" + postContent + '\'' +
                        ", replyNums=" + replyNums +
                        ", isTop='" + isTop + '\'' +
                        ", isDeleted='" + isDeleted + '\'' +
                        ", imageLists='" + imageLists + '\'' +
                        ", imageJson='" + imageJson + '\'' +
                        ", productIds='" + productIds + '\'' +
                        ", products='" + products + '\'' +
                        ", liveRoom='" + liveRoom + '\'' +
                        ", imageNums=" + imageNums +
                        ", username='" + username + '\'' +
                        ", startTime='" + startTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", content='" + content + '\'' +
                        ", postPrivilege='" + postPrivilege + '\'' +
                        ", updateType='" + updateType + '\'' +
                        ", resouceConsume='" + resouceConsume + '\'' +
                        ", gmtCreated='" + gmtCreated + '\'' +
                        ", gmtModified='" + gmtModified + '\'' +
                        '}';
            }
        }
    }
}
