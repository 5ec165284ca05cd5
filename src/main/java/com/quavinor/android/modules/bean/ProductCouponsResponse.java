/*
 * Describes one product coupon: a product name and thumbnail address, a double amount, and two
 * strings that bound when it can be used, all held exactly as set, with no parsing or checks.
 */
package com.quavinor.android.modules.bean;

/**
 * The coupons of products.
 */
public class ProductCouponsResponse extends BaseResponse {
    /**
     * The coupon list.
     */
    public static class DataEntity {
        /**
         * One product coupon.
         */
        public static class ProCouponsEntity {
            /**
             * These underscore names differ in style from imageThumbnailUrl; renaming a field
             * changes the name it is matched by wherever the object is filled by field name, so
             * keep each one as it stands.
             */
            private String product_name;
            private String imageThumbnailUrl;
            /**
             * A double, so sums can carry binary rounding, as 0.1 + 0.2 gives 0.30000000000000004;
             * round before showing or comparing amounts.
             */
            private double amount;
            /**
             * Both dates are kept as unparsed text; the code fixes no format and does not check
             * that the first comes before the second.
             */
            private String date_available;
            private String date_unavailable;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getImageThumbnailUrl() {
                return imageThumbnailUrl;
            }

            public void setImageThumbnailUrl(String imageThumbnailUrl) {
                this.imageThumbnailUrl = imageThumbnailUrl;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDate_available() {
                return date_available;
            }

            public void setDate_available(String date_available) {
                this.date_available = date_available;
            }

            public String getDate_unavailable() {
                return date_unavailable;
            }

            public void setDate_unavailable(String date_unavailable) {
                this.date_unavailable = date_unavailable;
            }
        }
    }
}
