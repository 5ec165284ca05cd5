/*
 * Builds a checkout request from an address id, two string choices for coupon and point use, a
 * rebate user id and a list of cart items with quantities. It implements Serializable directly
 * rather than extending BaseRequest. Its nested ProductsEntity is Serializable too, which Java
 * serialization needs for every element of the products list. The accessors only store and return
 * fields.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

public class CashJsonRequest implements Serializable{

    private String addressId;
    /**
     * The coupon and point choices are strings, not booleans, and start as null, so the request
     * carries exactly the text the caller sets.
     */
    private String isUseCoupon;
    private String isUsePoint;
    private List<ProductsEntity> products;
    private String rebateUserId;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getProducts.
     */
    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public String getAddressId() {
        return addressId;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public void setIsUseCoupon(String isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    public void setIsUsePoint(String isUsePoint) {
        this.isUsePoint = isUsePoint;
    }

    public String getIsUseCoupon() {
        return isUseCoupon;
    }

    public String getIsUsePoint() {
        return isUsePoint;
    }

    public String getRebateUserId() {
        return rebateUserId;
    }

    public void setRebateUserId(String rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    @Override
    public String toString() {
        return "CashJsonRequest{" +
                "rebateUserId='" + rebateUserId + '\'' +
                ", isUsePoint='" + isUsePoint + '\'' +
                ", isUseCoupon='" + isUseCoupon + '\'' +
                ", products=" + products +
                ", addressId='" + addressId + '\'' +
                '}';
    }

    public static class ProductsEntity implements Serializable{
        private String cartId;
        /**
         * An int quantity that reads 0 if the caller never sets it.
         */
        private int num;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public String toString() {
            return "ProductsEntity{" +
                    "cartId='" + cartId + '\'' +
                    ", num=" + num +
                    '}';
        }
    }
}
