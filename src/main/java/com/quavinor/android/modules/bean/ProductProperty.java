/*
 * Holds one product's identifiers, display name and thumbnail, price, stock and per-buyer limit as
 * a plain mutable bean. Values go in through setters and come out unchanged through getters, and
 * nothing links one field to another.
 */
package com.quavinor.android.modules.bean;

/**
 * The product that the dynamic attribute view sells: its ids, name, picture, price, stock and
 * limit.
 */
public class ProductProperty {
    /**
     * Four separate ids are kept as strings; none is checked for being present or consistent with
     * the others.
     */
    private String productId;
    private String affiliateProductId;
    private String mediaId;
    private String storeId;
    private String productName;
    private String thumbnailUrl;
    /**
     * Price is a double while stock is a string, so working out a total needs the stock parsed,
     * and the product of a double can carry small binary rounding errors.
     */
    private double sellprice;
    private String quantity;
    /**
     * Defaults to 0 until set; nothing here relates it to quantity or caps a purchase by it.
     */
    private int permaxnum;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAffiliateProductId() {
        return affiliateProductId;
    }

    public void setAffiliateProductId(String affiliateProductId) {
        this.affiliateProductId = affiliateProductId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public double getSellprice() {
        return sellprice;
    }

    public void setSellprice(double sellprice) {
        this.sellprice = sellprice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getPermaxnum() {
        return permaxnum;
    }

    public void setPermaxnum(int permaxnum) {
        this.permaxnum = permaxnum;
    }
}
