/*
 * Carries a response whose data object describes one record with an int id and 23 string fields
 * covering names, amounts, images, counts, flags and ids. It extends BaseResponse and adds only
 * that data object. Every setter stores its argument as is and every getter returns it, so no
 * field is parsed, checked or given a default beyond Java's own. Printing the response nests the
 * data entity's toString inside its own.
 */
package com.quavinor.android.modules.bean;

public class AppIsStoreBarResponse extends BaseResponse {
    /**
     * Null until setData is called, so a caller reading getData().getName() must check it first.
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
        return "AppIsStoreBarResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {
        /**
         * The only primitive field: an id that was never set reads 0, while every other field
         * reads null.
         */
        private int id;
        private String type;
        private String name;
        /**
         * marginAmt, virtualGiftFee, payShowFee and refundRate are stored as text, so any
         * arithmetic on them needs the caller to parse them and to handle null or non-numeric
         * values.
         */
        private String marginAmt;
        private String barIntroduce;
        /**
         * status, flag and attenFlag are free strings with no allowed set enforced here, so a
         * check against them must match the exact stored text and must use equals rather than ==.
         */
        private String status;
        private String virtualGiftFee;
        private String payShowFee;
        /**
         * Kept as given, and null whenever no reason was set.
         */
        private String closeReason;
        private String refundRate;
        /**
         * headImage, headImageMid and headImageSmall are independent, so one may be null while
         * another is set; nothing here falls back from one to another.
         */
        private String headImage;
        private String headImageMid;
        private String headImageSmall;
        /**
         * postNums, attenNums and resourceNums are strings, so a numeric value such as "12" must
         * be parsed before it can be added to or compared numerically.
         */
        private String postNums;
        private String attenNums;
        private String resourceNums;
        private String flag;
        /**
         * A plain string; nothing here checks that it is a well-formed address.
         */
        private String openUrl;
        private String attenFlag;
        /**
         * userId, attenId and storeId are string ids, so matching one against another id needs
         * equals, and a null id must be guarded first.
         */
        private String userId;
        private String storeName;
        private String attenId;
        private String storeId;
        /**
         * Declared last, with its accessors placed after all the getters; field and method order
         * has no effect on how Java uses them.
         */
        private String entryImagePath;

        /**
         * Each setter assigns its argument directly, with no trimming, null check or validation.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMarginAmt(String marginAmt) {
            this.marginAmt = marginAmt;
        }

        public void setBarIntroduce(String barIntroduce) {
            this.barIntroduce = barIntroduce;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVirtualGiftFee(String virtualGiftFee) {
            this.virtualGiftFee = virtualGiftFee;
        }

        public void setPayShowFee(String payShowFee) {
            this.payShowFee = payShowFee;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public void setRefundRate(String refundRate) {
            this.refundRate = refundRate;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setHeadImageMid(String headImageMid) {
            this.headImageMid = headImageMid;
        }

        public void setHeadImageSmall(String headImageSmall) {
            this.headImageSmall = headImageSmall;
        }

        public void setPostNums(String postNums) {
            this.postNums = postNums;
        }

        public void setAttenNums(String attenNums) {
            this.attenNums = attenNums;
        }

        public void setResourceNums(String resourceNums) {
            this.resourceNums = resourceNums;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public void setAttenFlag(String attenFlag) {
            this.attenFlag = attenFlag;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setAttenId(String attenId) {
            this.attenId = attenId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getMarginAmt() {
            return marginAmt;
        }

        public String getBarIntroduce() {
            return barIntroduce;
        }

        public String getStatus() {
            return status;
        }

        public String getVirtualGiftFee() {
            return virtualGiftFee;
        }

        public String getPayShowFee() {
            return payShowFee;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public String getRefundRate() {
            return refundRate;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getHeadImageMid() {
            return headImageMid;
        }

        public String getHeadImageSmall() {
            return headImageSmall;
        }

        public String getPostNums() {
            return postNums;
        }

        public String getAttenNums() {
            return attenNums;
        }

        public String getResourceNums() {
            return resourceNums;
        }

        public String getFlag() {
            return flag;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public String getAttenFlag() {
            return attenFlag;
        }

        public String getUserId() {
            return userId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAttenId() {
            return attenId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setEntryImagePath(String entryImagePath) {
            this.entryImagePath = entryImagePath;
        }

        public String getEntryImagePath() {
            return entryImagePath;
        }

        @Override
        public String toString() {
            // Wraps every string field in single quotes and leaves id bare, so an unset string
            // prints as 'null' and an unset id as 0.
            return "DataEntity{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", marginAmt='" + marginAmt + '\'' +
                    ", barIntroduce='" + barIntroduce + '\'' +
                    ", status='" + status + '\'' +
                    ", virtualGiftFee='" + virtualGiftFee + '\'' +
                    ", payShowFee='" + payShowFee + '\'' +
                    ", closeReason='" + closeReason + '\'' +
                    ", refundRate='" + refundRate + '\'' +
                    ", headImage='" + headImage + '\'' +
                    ", headImageMid='" + headImageMid + '\'' +
                    ", headImageSmall='" + headImageSmall + '\'' +
                    ", postNums='" + postNums + '\'' +
                    ", attenNums='" + attenNums + '\'' +
                    ", resourceNums='" + resourceNums + '\'' +
                    ", flag='" + flag + '\'' +
                    ", openUrl='" + openUrl + '\'' +
                    ", attenFlag='" + attenFlag + '\'' +
                    ", userId='" + userId + '\'' +
                    ", storeName='" + storeName + '\'' +
                    ", attenId='" + attenId + '\'' +
                    ", storeId='" + storeId + '\'' +
                    ", entryImagePath='" + entryImagePath + '\'' +
                    '}';
        }
    }
}
