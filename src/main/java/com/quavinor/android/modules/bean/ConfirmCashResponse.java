/*
 * Holds order-wide amounts and flags in one DataEntity, together with a list of per-line entries
 * that repeat the same amount fields for each cart line. The classes only store and return values
 * through setters and getters, and nothing here computes a sum or a payable amount. None of these
 * classes overrides toString, so printing one shows only the default class name and hash code.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * 选择优惠券，积分，余额 页面Bean
 */

public class ConfirmCashResponse extends BaseResponse {

    /**
     * This field stays null until setData is called.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * addressId is an int while rebateId is a String. isUsePoint and isUseCoupon are textual
         * flags, stored as given.
         */
        private int addressId;
        private String isUsePoint;
        private String isUseCoupon;
        private String rebateId;
        /**
         * The amounts are doubles except points, which is an int, and unset fields read as 0.0 or
         * 0. needPay and total are stored as received, not derived from postage, coupon, rebate,
         * point or discount, so setting coupon to 5.0 does not lower needPay by 5.0.
         */
        private double postage;
        private double coupon;
        private double rebate;
        private double point;
        private int points;
        private double total;
        private double needPay;
        private List<ProductsEntity> products;

        /**
         * discount exists only at this level; the per-line entries have no matching field.
         */
        private double discount;

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setIsUsePoint(String isUsePoint) {
            this.isUsePoint = isUsePoint;
        }

        public void setIsUseCoupon(String isUseCoupon) {
            this.isUseCoupon = isUseCoupon;
        }

        public void setRebateId(String rebateId) {
            this.rebateId = rebateId;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setNeedPay(double needPay) {
            this.needPay = needPay;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getIsUsePoint() {
            return isUsePoint;
        }

        public String getIsUseCoupon() {
            return isUseCoupon;
        }

        public String getRebateId() {
            return rebateId;
        }

        public double getPostage() {
            return postage;
        }

        public double getCoupon() {
            return coupon;
        }

        public double getRebate() {
            return rebate;
        }

        public double getPoint() {
            return point;
        }

        public int getPoints() {
            return points;
        }

        public double getTotal() {
            return total;
        }

        public double getNeedPay() {
            return needPay;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getDiscount() {
            return discount;
        }

        /**
         * One entry per cart line, identified by cartId, with a count and the same amount fields
         * as the order-level block.
         */
        public static class ProductsEntity {

            private int cartId;
            private int num;
            private double postage;
            private double coupon;
            private double rebate;
            private double point;
            private int points;
            private double total;
            /**
             * As at order level, needPay is stored here rather than computed from the other fields
             * of the line.
             */
            private double needPay;

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPostage(double postage) {
                this.postage = postage;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public void setRebate(double rebate) {
                this.rebate = rebate;
            }

            public void setPoint(double point) {
                this.point = point;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public void setNeedPay(double needPay) {
                this.needPay = needPay;
            }

            public int getCartId() {
                return cartId;
            }

            public int getNum() {
                return num;
            }

            public double getPostage() {
                return postage;
            }

            public double getCoupon() {
                return coupon;
            }

            public double getRebate() {
                return rebate;
            }

            public double getPoint() {
                return point;
            }

            public int getPoints() {
                return points;
            }

            public double getTotal() {
                return total;
            }

            public double getNeedPay() {
                return needPay;
            }
        }
    }
}
