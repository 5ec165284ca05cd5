/*
 * One page of store coupons, built on PageEntity typed with this file's coupon class. Each coupon
 * holds a name, an amount, the dates it starts and stops being usable, and a link. The product
 * coupon extends this coupon class, so a field added here appears in product coupons too.
 */
package com.quavinor.android.modules.bean;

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
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One coupon.
         */
        public static class ResultsEntity {
            private String name;
            /**
             * The coupon's value as a double. The currency is not stated here.
             */
            private double amount;
            /**
             * Both dates are kept as the server's text and are not parsed, so comparing or sorting
             * them needs parsing first.
             */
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
