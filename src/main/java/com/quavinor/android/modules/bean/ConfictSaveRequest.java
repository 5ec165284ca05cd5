/*
 * Bundles the details of one request into a single object: the ordered product it concerns, two
 * yes/no answers, a numeric request type, a contact number, a remark and an image list. The
 * constructor fills every field at once. The setters change single values afterwards, and toString
 * prints all seven for logging.
 */
package com.quavinor.android.modules.bean;

/**
 * 申请退货、换货、维修 原因Bean
 */

public class ConfictSaveRequest extends BaseRequest {

     private String orderProductId; // orderProductId订单的产品ID
     /**
      * The yes/no answers are Strings, not booleans. Whatever text the caller passes is stored
      * unchanged, and nothing in this class checks or normalises it.
      */
     private String isGetProduct; // isGetProduct 是否收到货物
     private String isQualityProblem; // isQualityProblem 是否有质量问题

     /**
      * This is the only primitive field, so it always holds a number, while each String field may
      * hold null.
      */
     private int type; // type 申请类型
     private String mobile; // mobile联系电话
     private String comment; // comment备注
     /**
      * The image list is one String rather than a Java list; this class stores it as given and
      * never parses it.
      */
     private String imageJson; // imageJson图片列表

    /**
     * Arguments come in field order and are assigned without checks, so a null for any String
     * argument stays null in the object.
     */
    public ConfictSaveRequest(String orderProductId,String isGetProduct,String isQualityProblem,int type,String mobile,String comment,String imageJson){

        this.orderProductId = orderProductId;
        this.isGetProduct = isGetProduct;
        this.isQualityProblem = isQualityProblem;
        this.type = type;
        this.mobile = mobile;
        this.comment = comment;
        this.imageJson = imageJson;
    }

    public String getIsQualityProblem() {
        return isQualityProblem;
    }

    public void setIsQualityProblem(String isQualityProblem) {
        this.isQualityProblem = isQualityProblem;
    }

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getIsGetProduct() {
        return isGetProduct;
    }

    public void setIsGetProduct(String isGetProduct) {
        this.isGetProduct = isGetProduct;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and type is printed bare. Through string
        // concatenation a null mobile appears as mobile='null', which looks the same as the
        // literal text null.
        return "ConfictSaveRequest{" +
                "orderProductId='" + orderProductId + '\'' +
                ", isGetProduct='" + isGetProduct + '\'' +
                ", isQualityProblem='" + isQualityProblem + '\'' +
                ", type=" + type +
                ", mobile='" + mobile + '\'' +
                ", comment='" + comment + '\'' +
                ", imageJson='" + imageJson + '\'' +
                '}';
    }
}
