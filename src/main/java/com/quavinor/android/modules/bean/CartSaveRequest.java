/*
 * Gathers what is sent to put a product into the cart or buy it at once: the product and user ids,
 * the chosen attribute and options, the count, and the ids of where the sale came from. Every
 * field except buyNum is a string and starts null, while buyNum starts at 0, so an unset field
 * stays null or 0 until set. The class is Serializable, so a filled request can be passed whole in
 * an Intent or Bundle.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * Puts a product into the cart or buys it at once: the product, its attribute and options, the
 * number and where the sale came from.
 */
public class CartSaveRequest implements Serializable {
    private String cartId;
    private String affiliateProductId;
    private String affiliateUserId;
    private String attribute;
    /**
     * Starts at 0. Set it before the request is used, because nothing here enforces a count of at
     * least one.
     */
    private int buyNum;
    /**
     * The options travel as a single string rather than a structured object, so the caller builds
     * that text.
     */
    private String optionJson;
    private String mediaId;
    private String featureId;
    /**
     * storeCodeId, webcastId, mediaId and featureId each name a possible source of the sale. The
     * ones that don't apply stay null.
     */
    private String storeCodeId;
    private String webcastId;
    private String orderType;
    private String orderValue;
    private String unid;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getAffiliateProductId() {
        return affiliateProductId;
    }

    public void setAffiliateProductId(String affiliateProductId) {
        this.affiliateProductId = affiliateProductId;
    }

    public String getAffiliateUserId() {
        return affiliateUserId;
    }

    public void setAffiliateUserId(String affiliateUserId) {
        this.affiliateUserId = affiliateUserId;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getOptionJson() {
        return optionJson;
    }

    public void setOptionJson(String optionJson) {
        this.optionJson = optionJson;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }
}
