/*
 * Wraps a page of rebate coupons: the reply's data is a page type typed to the nested result rows.
 * Each row holds one coupon's id, name, price, kind code, days left, two date strings, a store
 * code id and two addresses, as a plain mutable holder with no checks between fields.
 */
package com.quavinor.android.modules.bean;

/**
 * One page of the user's rebate coupons.
 */
public class RebateMineResponse extends BaseResponse {
    /**
     * Null until setData runs; the page's items and paging come from the parent page type.
     */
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
         * One coupon: its value, kind, dates, store and share link.
         */
        public static class ResultsEntity {
            /**
             * An int id, unlike the string ids of other rows in this package, so it reads as 0
             * rather than null when never set.
             */
            private int rebateId;
            private String name;
            private double price;
            /**
             * The kind is a bare int code whose meanings are not defined in this type, so read
             * them from where it is set or shown.
             */
            private int type;
            /**
             * Defaults to 0 until set; it is stored apart from the two dates and is not derived
             * from them here, so the two can disagree.
             */
            private int leftDays;
            private String useDateAvailable;
            private String useDateUnavailable;
            private String storeCodeId;
            /**
             * Both addresses are unparsed strings; a null or malformed one is passed on as is.
             */
            private String shareUrl;
            private String toOpenUrl;

            public int getRebateId() {
                return rebateId;
            }

            public void setRebateId(int rebateId) {
                this.rebateId = rebateId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLeftDays() {
                return leftDays;
            }

            public void setLeftDays(int leftDays) {
                this.leftDays = leftDays;
            }

            public String getUseDateAvailable() {
                return useDateAvailable;
            }

            public void setUseDateAvailable(String useDateAvailable) {
                this.useDateAvailable = useDateAvailable;
            }

            public String getUseDateUnavailable() {
                return useDateUnavailable;
            }

            public void setUseDateUnavailable(String useDateUnavailable) {
                this.useDateUnavailable = useDateUnavailable;
            }

            public String getStoreCodeId() {
                return storeCodeId;
            }

            public void setStoreCodeId(String storeCodeId) {
                this.storeCodeId = storeCodeId;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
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
