package com.quavinor.android.modules.bean;

/**
 * The id of a chosen cart row, sent when an order is made from the cart.
 */
public class SelectCartId {
    private String cartId;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
