/*
 * Models the response for a single bar's details: one data object with the bar's identity, images,
 * counts, status, fee values and a follow flag. The fields match
 * GetAttenBarsResponse.ResultsEntity, but attenId is a String here and attenFlag is added. The
 * class only stores and returns values.
 */
package com.quavinor.android.modules.bean;

public class GetBarInfoResponse extends BaseResponse {

    /**
     * Null until setData runs.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * One bar's details. Primitive fields default to 0 or 0.0 and String fields to null when
     * nothing sets them.
     */
    public static class DataEntity {

        private String headImage;
        private String headImageMid;
        private int id;
        private String userId;
        private String name;
        private String storeName;
        private String barIntroduce;
        private String storeId;
        /**
         * A String here, while the list response's entries hold attenId as an int.
         */
        private String attenId;
        private int type;
        private int status;
        private double refundRate;
        private int attenNums;
        private String openUrl;
        private double payShowFee;
        private double virtualGiftFee;
        private double marginAmt;
        private int resourceNums;
        private int postNums;
        private String closeReason;
        private String flag;
        private String headImageSmall;

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setHeadImageMid(String headImageMid) {
            this.headImageMid = headImageMid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setBarIntroduce(String barIntroduce) {
            this.barIntroduce = barIntroduce;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setAttenId(String attenId) {
            this.attenId = attenId;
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

        public void setAttenNums(int attenNums) {
            this.attenNums = attenNums;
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

        public void setPostNums(int postNums) {
            this.postNums = postNums;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getHeadImageMid() {
            return headImageMid;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getBarIntroduce() {
            return barIntroduce;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getAttenId() {
            return attenId;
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

        public int getAttenNums() {
            return attenNums;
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

        public int getPostNums() {
            return postNums;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public String getFlag() {
            return flag;
        }

        public String getHeadImageSmall() {
            return headImageSmall;
        }

        public void setHeadImageSmall(String headImageSmall) {
            // Pairs with getHeadImageSmall above; it is only declared later in the class.
            this.headImageSmall = headImageSmall;
        }

        /**
         * "y" while the user follows the bar.
         */
        private String attenFlag;

        /**
         * Returns the raw string. Testing it with "y".equals(getAttenFlag()) gives false for null,
         * while calling equals on the returned value throws when it is null.
         */
        public String getAttenFlag() {
            return attenFlag;
        }

        public void setAttenFlag(String attenFlag) {
            this.attenFlag = attenFlag;
        }
    }
}
