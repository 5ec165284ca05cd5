/*
 * Models a paged response listing bars, with page counters and a list of result entries.
 * hasNextPage is the one method with logic: it compares the total page count with the current page
 * number and ignores pageSize and totalRecord. Each result entry stores a bar's identity, images,
 * counts, status and fee values. None of these classes overrides toString.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class GetAttenBarsResponse extends BaseResponse {

    /**
     * Null until setData runs, so callers reading getData().hasNextPage() need data to be present
     * first.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * One page of results plus the counters describing where that page sits among all pages.
     */
    public static class DataEntity {

        private int totalPage;
        private int pageSize;
        private int totalRecord;
        private int pageNo;
        /**
         * Null if never set; hasNextPage does not look at it, so an empty or null list can still
         * report a next page.
         */
        private List<ResultsEntity> results;

        /**
         * True only when totalPage is strictly greater than pageNo. For example, totalPage 3 with
         * pageNo 2 gives true, and pageNo 3 gives false. With both left at their default 0, it
         * also gives false, so a response without paging data reports no further page.
         */
        public boolean hasNextPage() {
            return totalPage > pageNo;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setResults(List<ResultsEntity> results) {
            this.results = results;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public int getPageNo() {
            return pageNo;
        }

        public List<ResultsEntity> getResults() {
            return results;
        }

        /**
         * One bar entry. Without a toString override, printing it shows only the class name and
         * hash code.
         */
        public static class ResultsEntity {

            private String flag;
            private String storeName;
            /**
             * An int here but a String in GetBarInfoResponse.DataEntity, so moving a value between
             * the two types needs conversion.
             */
            private int attenId;
            private String storeId;
            private String barIntroduce;
            private int attenNums;
            private String headImage;
            private int postNums;
            private String headImageMid;
            private String userId;
            private String headImageSmall;
            private int type;
            private int status;
            /**
             * refundRate and the three fee fields below are doubles and default to 0.0 when not
             * set.
             */
            private double refundRate;
            private String openUrl;
            private double payShowFee;
            private double virtualGiftFee;
            private double marginAmt;
            private int resourceNums;
            private String name;
            private int id;
            /**
             * closeReason and the other String fields default to null when the response omits
             * them.
             */
            private String closeReason;

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setAttenId(int attenId) {
                this.attenId = attenId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setBarIntroduce(String barIntroduce) {
                this.barIntroduce = barIntroduce;
            }

            public void setAttenNums(int attenNums) {
                this.attenNums = attenNums;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setPostNums(int postNums) {
                this.postNums = postNums;
            }

            public void setHeadImageMid(String headImageMid) {
                this.headImageMid = headImageMid;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setHeadImageSmall(String headImageSmall) {
                this.headImageSmall = headImageSmall;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setRefundRate(double refundRate) {
                this.refundRate = refundRate;
            }

            public void setOpenUrl(String openUrl) {
                this.openUrl = openUrl;
            }

            public void setPayShowFee(double payShowFee) {
                this.payShowFee = payShowFee;
            }

            public void setVirtualGiftFee(double virtualGiftFee) {
                this.virtualGiftFee = virtualGiftFee;
            }

            public void setMarginAmt(double marginAmt) {
                this.marginAmt = marginAmt;
            }

            public void setResourceNums(int resourceNums) {
                this.resourceNums = resourceNums;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCloseReason(String closeReason) {
                this.closeReason = closeReason;
            }

            public String getFlag() {
                return flag;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getAttenId() {
                return attenId;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getBarIntroduce() {
                return barIntroduce;
            }

            public int getAttenNums() {
                return attenNums;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getPostNums() {
                return postNums;
            }

            public String getHeadImageMid() {
                return headImageMid;
            }

            public String getUserId() {
                return userId;
            }

            public String getHeadImageSmall() {
                return headImageSmall;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public double getRefundRate() {
                return refundRate;
            }

            public String getOpenUrl() {
                return openUrl;
            }

            public double getPayShowFee() {
                return payShowFee;
            }

            public double getVirtualGiftFee() {
                return virtualGiftFee;
            }

            public double getMarginAmt() {
                return marginAmt;
            }

            public int getResourceNums() {
                return resourceNums;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getCloseReason() {
                return closeReason;
            }
        }
    }
}
