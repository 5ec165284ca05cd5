/*
 * Holds one product record of identifiers, a name, two prices, links and order fields, as a
 * Serializable bean of private fields, each reached through a getter and setter pair. No method
 * reads another field or validates, so the object holds only what its filler set, and toString
 * lists every field in declaration order.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * desc.产品信息
 */
public class ProductsRecycler implements Serializable{

    /**
     * Every field is a String or a double, so Java serialization can write the whole object as
     * long as the field types stay this way.
     */
    private String toOpenUrl;
    private String affiliateProductId;
    private String movieId;
    private String webcastId;
    private String productId;
    private String userId;
    //产品名称
    private String name;
    /**
     * priceKks and price are primitive doubles, so an unset price reads as 0.0 rather than null
     * and cannot be told apart from a real zero; as binary floating point they hold decimal
     * amounts approximately, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double priceKks;
    private double price;
    private String storeCodeId;
    private String thumbnailUrl;
    private String url;
    /**
     * isHasCoupon is a String, not a boolean, so callers compare its text value, and it is null
     * until set.
     */
    private String isHasCoupon;
    /**
     * orderType and orderValue are a plain pair of Strings; nothing links or checks them against
     * each other.
     */
    private String orderType;
    private String orderValue;

    public void setToOpenUrl(String toOpenUrl) {
        this.toOpenUrl = toOpenUrl;
    }

    public void setAffiliateProductId(String affiliateProductId) {
        this.affiliateProductId = affiliateProductId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both price setters store the value as given, so negative numbers and NaN are accepted.
     */
    public void setPriceKks(double priceKks) {
        this.priceKks = priceKks;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToOpenUrl() {
        return toOpenUrl;
    }

    public String getAffiliateProductId() {
        return affiliateProductId;
    }

    public String getProductId() {
        return productId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public double getPriceKks() {
        return priceKks;
    }

    public double getPrice() {
        return price;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getIsHasCoupon() {
        return isHasCoupon;
    }

    public void setIsHasCoupon(String isHasCoupon) {
        this.isHasCoupon = isHasCoupon;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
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

    @Override
    public String toString() {
        // Strings are quoted and the two prices are not, so a null name prints as name='null'
        // while an unset price prints as price=0.0.
        return "ProductsRecycler{" +
                "toOpenUrl='" + toOpenUrl + '\'' +
                ", affiliateProductId='" + affiliateProductId + '\'' +
                ", movieId='" + movieId + '\'' +
                ", webcastId='" + webcastId + '\'' +
                ", productId='" + productId + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", priceKks=" + priceKks +
                ", price=" + price +
                ", storeCodeId='" + storeCodeId + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", url='" + url + '\'' +
                ", isHasCoupon='" + isHasCoupon + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderValue='" + orderValue + '\'' +
                '}';
    }
}
