/*
 * Gathers the identifiers and the product list for one live session into a Serializable holder
 * with plain getters and setters. Several fields repeat ids that appear on other types here, such
 * as postId and webcastId. This class copies nothing from those types, so whoever fills it must
 * set each field. Java serialization of an instance succeeds only if the ProductsEntity objects in
 * productList are serializable at run time.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveBean implements Serializable {

    /**
     * Declared as ArrayList rather than List, so setProductList accepts only that class. The
     * reference is stored and returned as is, without a copy.
     */
    private ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList;
    private String bobarId;
    private String postId;
    private String roomId;
    private String affiliateUserId;//销售员ID
    private String storeCodeId;
    private String webcastId;
    private String copyrightWebcastId;
    /**
     * A single string; this class keeps no record of earlier values.
     */
    private String bulletContent;


    public ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<GetPostDetailResponse.DataEntity.ProductsEntity> productList) {
        this.productList = productList;
    }

    public String getBobarId() {
        return bobarId;
    }

    public void setBobarId(String bobarId) {
        this.bobarId = bobarId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAffiliateUserId() {
        return affiliateUserId;
    }

    public void setAffiliateUserId(String affiliateUserId) {
        this.affiliateUserId = affiliateUserId;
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

    public String getCopyrightWebcastId() {
        return copyrightWebcastId;
    }

    public void setCopyrightWebcastId(String copyrightWebcastId) {
        this.copyrightWebcastId = copyrightWebcastId;
    }

    public String getBulletContent() {
        return bulletContent;
    }

    public void setBulletContent(String bulletContent) {
        this.bulletContent = bulletContent;
    }

    @Override
    public String toString() {
        // Prints productList through ArrayList.toString, so each product's own toString shapes the
        // output.
        return "LiveBean{" +
                "productList=" + productList +
                ", bobarId='" + bobarId + '\'' +
                ", postId='" + postId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", affiliateUserId='" + affiliateUserId + '\'' +
                ", storeCodeId='" + storeCodeId + '\'' +
                ", webcastId='" + webcastId + '\'' +
                ", copyrightWebcastId='" + copyrightWebcastId + '\'' +
                ", bulletContent='" + bulletContent + '\'' +
                '}';
    }
}
