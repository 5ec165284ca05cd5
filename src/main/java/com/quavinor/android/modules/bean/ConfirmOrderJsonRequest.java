/*
 * Carries an order-confirmation payload as plain strings: top-level order settings plus a list of
 * cart lines, each with its own coupon, product input entries, phone and comment. Callers fill it
 * through setters and read it back through getters. The two nested types add no logic of their
 * own. All three classes implement Serializable, so a whole order, with its carts and their
 * inputs, can go through Java serialization as one object graph.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is a String or a List and starts as null, so a getter returns null for anything that
 * was never set.
 */
public class ConfirmOrderJsonRequest implements Serializable {

    /**
     * Kept as a string, not a boolean, so callers must compare string values rather than test it
     * as true or false.
     */
    private String isBuy;
    private String addressId;
    /**
     * A string even though it holds a points amount; any arithmetic on it needs parsing by the
     * caller first.
     */
    private String points;
    private String rebateUserId;
    private String unid;
    /**
     * Serialization walks this list, so both the list implementation and every CartsEntity in it
     * must be serializable, or writing the request throws NotSerializableException.
     */
    private List<CartsEntity> carts;
    private String isUseCoupon;

    public String getRebateUserId() {
        return rebateUserId;
    }

    public void setRebateUserId(String rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public List<CartsEntity> getCarts() {
        return carts;
    }

    public void setCarts(List<CartsEntity> carts) {
        this.carts = carts;
    }

    public void setIsUseCoupon(String isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    public String getIsUseCoupon() {
        return isUseCoupon;
    }

    @Override
    public String toString() {
        // The carts part is built from the list's own toString, which in turn calls
        // CartsEntity.toString for each line, so nested lines appear inline; a null list prints as
        // "null".
        return "ConfirmOrderJsonRequest{" +
                "isBuy='" + isBuy + '\'' +
                ", addressId='" + addressId + '\'' +
                ", points='" + points + '\'' +
                ", rebateUserId='" + rebateUserId + '\'' +
                ", unid='" + unid + '\'' +
                ", carts=" + carts +
                ", isUseCoupon='" + isUseCoupon + '\'' +
                '}';
    }

    /**
     * One cart line of the order. It must stay Serializable because the enclosing request holds
     * these in its carts list.
     */
    public static class CartsEntity implements Serializable {
        private String couponId;
        private String cartId;
        /**
         * Null until setInputs runs, and printed as "null" in toString in that case.
         */
        private List<InputsEntity> inputs;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public List<InputsEntity> getInputs() {
            return inputs;
        }

        public void setInputs(List<InputsEntity> inputs) {
            this.inputs = inputs;
        }

        /**
         * The older order screen (ConfirmOrder2) sets the cart and coupon ids under these names,
         * and adds a contact phone and a comment to the line.
         */
        public void setId(String id) {
            // Writes the same field as setCartId, so whichever of the two runs last decides what
            // getCartId returns.
            this.cartId = id;
        }

        public void setCoupon(String coupon) {
            // Writes the same field as setCouponId, with the same last-write-wins rule.
            this.couponId = coupon;
        }

        /**
         * Neither phone nor comment appears in toString, so logged cart lines never show them.
         */
        private String phone;
        private String comment;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        @Override
        public String toString() {
            // Prints inputs, couponId and cartId only; the phone and comment fields are left out.
            return "CartsEntity{" +
                    "inputs=" + inputs +
                    ", couponId='" + couponId + '\'' +
                    ", cartId='" + cartId + '\'' +
                    '}';
        }

        /**
         * One input value for a product, keyed by productInputId and tagged with flag. It is
         * Serializable because it sits inside a CartsEntity's inputs list.
         */
        public static class InputsEntity implements Serializable {

            private String flag;
            private String productInputId;
            private String inputValue;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getProductInputId() {
                return productInputId;
            }

            public void setProductInputId(String productInputId) {
                this.productInputId = productInputId;
            }

            public String getInputValue() {
                return inputValue;
            }

            public void setInputValue(String inputValue) {
                this.inputValue = inputValue;
            }

            @Override
            public String toString() {
                return "InputsEntity{" +
                        "flag='" + flag + '\'' +
                        ", productInputId='" + productInputId + '\'' +
                        ", inputValue='" + inputValue + '\'' +
                        '}';
            }
        }
    }
}
