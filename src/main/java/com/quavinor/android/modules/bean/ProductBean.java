/*
 * Describes one product with its links, prices, purchase limits, flags and attached details, held
 * as plain mutable state behind setters and getters. Nearly every scalar, prices and counts
 * included, is a String, so callers parse numbers and compare flag text themselves, and any field
 * never set reads as null. Nested entities hold the store code, two coupon shapes, extra store
 * info and the image list. The top class and each nested class implement Serializable so a whole
 * product can be written out in one piece, and toString walks the whole graph through each nested
 * entity's toString.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape; adding, removing
 * or retyping a field changes it, and a copy serialized before the change then fails to read back.
 */
public class ProductBean implements Serializable{

    /**
     * A link held as text; StoreCodeEntity carries its own toOpenUrl, and the two are not kept in
     * step.
     */
    private String toOpenUrl;
    /**
     * Several ids sit side by side here (affiliateProductId, productId, userId, storeCodeId); each
     * is independent text, and none is checked against the nested entities that carry fields with
     * the same names.
     */
    private String affiliateProductId;
    private String productId;
    private String userId;
    private String name;
    /**
     * Prices are text, so sorting or summing them needs a parse first; compared as strings, "9"
     * sorts after "12".
     */
    private String priceKks;
    private String price;
    /**
     * A plain String kept apart from storeCode, the nested entity that also has an id; setting one
     * leaves the other as it was.
     */
    private String storeCodeId;
    private String thumbnailUrl;
    private String url;
    private String btnContent;
    private String type;
    /**
     * Purchase limits such as perMaxNum, quantity, limitDevice and limitAccount are Strings with
     * no checks, so an empty or non-numeric value reaches callers unchanged.
     */
    private String perMaxNum;
    private String quantity;
    private String limitDevice;
    private String limitAccount;
    /**
     * hasRaffle, hasRebate and isFreePostage are text flags; an unset flag is null rather than
     * false, so a comparison must either put the literal first or guard against null.
     */
    private String hasRaffle;
    private String hasRebate;
    private String isFreePostage;
    /**
     * details and sellCount are stored exactly as given; sellCount, like the other counts, is
     * text.
     */
    private String details;
    private String sellCount;

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    /**
     * Declared among the accessors; Java gives field position no meaning, and default
     * serialization matches fields by name, so moving the declaration changes nothing.
     */
    private String movieId;

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public void setToOpenUrl(String toOpenUrl) {
        this.toOpenUrl = toOpenUrl;
    }

    private String webcastId;
    /**
     * Each nested entity may be null when none was set; toString prints such a field as null
     * without failing.
     */
    private OtherEntity other;
    private AttributeEntity attribute;
    private CouponEntity coupon;
    private CouponBigEntity couponBig;
    private StoreCodeEntity storeCode;
    /**
     * Serializing the product writes this list too, so whatever List implementation is stored must
     * itself be serializable, or writing the product throws NotSerializableException.
     */
    private List<ImagesEntity> images;

    /**
     * Separate from the featureId inside CouponBigEntity; no link is kept between the two.
     */
    private String featureId;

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

    public void setPriceKks(String priceKks) {
        this.priceKks = priceKks;
    }

    public void setPrice(String price) {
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

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPerMaxNum(String perMaxNum) {
        this.perMaxNum = perMaxNum;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setLimitDevice(String limitDevice) {
        this.limitDevice = limitDevice;
    }

    public void setLimitAccount(String limitAccount) {
        this.limitAccount = limitAccount;
    }

    public void setHasRaffle(String hasRaffle) {
        this.hasRaffle = hasRaffle;
    }

    public void setHasRebate(String hasRebate) {
        this.hasRebate = hasRebate;
    }

    public void setIsFreePostage(String isFreePostage) {
        this.isFreePostage = isFreePostage;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public void setOther(OtherEntity other) {
        this.other = other;
    }

    public void setAttribute(AttributeEntity attribute) {
        this.attribute = attribute;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public void setCouponBig(CouponBigEntity couponBig) {
        this.couponBig = couponBig;
    }

    public void setStoreCode(StoreCodeEntity storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<ImagesEntity> images) {
        this.images = images;
    }

    /**
     * Getters hand back the stored references, so a nested entity or the images list returned here
     * can be changed by the caller, and this product sees the change.
     */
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

    public String getPriceKks() {
        return priceKks;
    }

    public String getPrice() {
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

    public String getBtnContent() {
        return btnContent;
    }

    public String getType() {
        return type;
    }

    public String getPerMaxNum() {
        return perMaxNum;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getLimitDevice() {
        return limitDevice;
    }

    public String getLimitAccount() {
        return limitAccount;
    }

    public String getHasRaffle() {
        return hasRaffle;
    }

    public String getHasRebate() {
        return hasRebate;
    }

    public String getIsFreePostage() {
        return isFreePostage;
    }

    public String getDetails() {
        return details;
    }

    public String getSellCount() {
        return sellCount;
    }

    public OtherEntity getOther() {
        return other;
    }

    public AttributeEntity getAttribute() {
        return attribute;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public CouponBigEntity getCouponBig() {
        return couponBig;
    }

    public StoreCodeEntity getStoreCode() {
        return storeCode;
    }

    public List<ImagesEntity> getImages() {
        return images;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getFeatureId() {
        return featureId;
    }


    /**
     * orderType and orderValue are set and read on their own; nothing here ties their values to
     * each other.
     */
    private String orderType;
    private String orderValue;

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
        // Prints Strings in single quotes and nested objects bare, in an order that differs from
        // the field declarations: movieId and webcastId come after featureId near the end. An
        // unset name shows as name='null' and an unset coupon as coupon=null.
        return "ProductBean{" +
                "toOpenUrl='" + toOpenUrl + '\'' +
                ", affiliateProductId='" + affiliateProductId + '\'' +
                ", productId='" + productId + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", priceKks='" + priceKks + '\'' +
                ", price='" + price + '\'' +
                ", storeCodeId='" + storeCodeId + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", url='" + url + '\'' +
                ", btnContent='" + btnContent + '\'' +
                ", type='" + type + '\'' +
                ", perMaxNum='" + perMaxNum + '\'' +
                ", quantity='" + quantity + '\'' +
                ", limitDevice='" + limitDevice + '\'' +
                ", limitAccount='" + limitAccount + '\'' +
                ", hasRaffle='" + hasRaffle + '\'' +
                ", hasRebate='" + hasRebate + '\'' +
                ", isFreePostage='" + isFreePostage + '\'' +
                ", details='" + details + '\'' +
                ", sellCount='" + sellCount + '\'' +
                ", other=" + other +
                ", attribute=" + attribute +
                ", coupon=" + coupon +
                ", couponBig=" + couponBig +
                ", storeCode=" + storeCode +
                ", images=" + images +
                ", featureId='" + featureId + '\'' +
                ", movieId='" + movieId + '\'' +
                ", webcastId='" + webcastId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderValue='" + orderValue + '\'' +
                '}';
    }

    /**
     * One image, kept as a thumbnail link and a full link; both are Strings and either may be
     * null.
     */
    public static class ImagesEntity implements Serializable{

        private String thumbnailUrl;
        private String url;

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "ImagesEntity{" +
                    "thumbnailUrl='" + thumbnailUrl + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Store code attached to the product, with its own toOpenUrl and a scanNum count held as text.
     */
    public static class StoreCodeEntity implements Serializable{

        private String toOpenUrl;
        private String id;
        private String name;
        private String scanNum;

        public void setToOpenUrl(String toOpenUrl) {
            this.toOpenUrl = toOpenUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScanNum(String scanNum) {
            this.scanNum = scanNum;
        }

        public String getToOpenUrl() {
            return toOpenUrl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScanNum() {
            return scanNum;
        }

        @Override
        public String toString() {
            return "StoreCodeEntity{" +
                    "toOpenUrl='" + toOpenUrl + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", scanNum='" + scanNum + '\'' +
                    '}';
        }
    }

    /**
     * Coupon record like CouponEntity but with extra ids and a total. Its number is typed Object,
     * so it holds whatever value was set, and when the product is serialized that value must be
     * serializable too, or writing fails.
     */
    public static class CouponBigEntity implements Serializable{

        private String id;
        private Object number;
        private String amount;
        private String affiliateProductId;
        private String isReceived;
        /**
         * Availability dates are raw text; nothing here parses or compares them, so deciding
         * whether a coupon is current falls to callers.
         */
        private String dateAvailable;
        private String dateUnavailable;
        private String featureId;
        private String productId;
        private String affiliateUserId;
        private String couponBigId;
        private String total;

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAffiliateProductId(String affiliateProductId) {
            this.affiliateProductId = affiliateProductId;
        }

        public void setIsReceived(String isReceived) {
            this.isReceived = isReceived;
        }

        public void setDateAvailable(String dateAvailable) {
            this.dateAvailable = dateAvailable;
        }

        public void setDateUnavailable(String dateUnavailable) {
            this.dateUnavailable = dateUnavailable;
        }

        public String getId() {
            return id;
        }

        public Object getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getAffiliateProductId() {
            return affiliateProductId;
        }

        public String getIsReceived() {
            return isReceived;
        }

        public String getDateAvailable() {
            return dateAvailable;
        }

        public String getDateUnavailable() {
            return dateUnavailable;
        }

        public void setFeatureId(String featureId) {
            this.featureId = featureId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setAffiliateUserId(String affiliateUserId) {
            this.affiliateUserId = affiliateUserId;
        }

        public void setCouponBigId(String couponBigId) {
            this.couponBigId = couponBigId;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public Object getFeatureId() {
            return featureId;
        }

        public String getProductId() {
            return productId;
        }

        public Object getAffiliateUserId() {
            return affiliateUserId;
        }

        public String getCouponBigId() {
            return couponBigId;
        }

        public String getTotal() {
            return total;
        }

        @Override
        public String toString() {
            // number is printed bare through string conversion, so a stored 5 shows as number=5
            // while the other fields show quoted, as amount='10'.
            return "CouponBigEntity{" +
                    "id='" + id + '\'' +
                    ", number=" + number +
                    ", amount='" + amount + '\'' +
                    ", affiliateProductId='" + affiliateProductId + '\'' +
                    ", isReceived='" + isReceived + '\'' +
                    ", dateAvailable='" + dateAvailable + '\'' +
                    ", dateUnavailable='" + dateUnavailable + '\'' +
                    ", featureId='" + featureId + '\'' +
                    ", productId='" + productId + '\'' +
                    ", affiliateUserId='" + affiliateUserId + '\'' +
                    ", couponBigId='" + couponBigId + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }

    /**
     * Extra store details: a service phone, store info and a delivery method, all free text.
     */
    public static class OtherEntity implements Serializable{

        private String servicePhone;
        private String storeInfo;
        private String deliveryMethod;

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setStoreInfo(String storeInfo) {
            this.storeInfo = storeInfo;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public String getStoreInfo() {
            return storeInfo;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        @Override
        public String toString() {
            return "OtherEntity{" +
                    "servicePhone='" + servicePhone + '\'' +
                    ", storeInfo='" + storeInfo + '\'' +
                    ", deliveryMethod='" + deliveryMethod + '\'' +
                    '}';
        }
    }

    /**
     * Coupon record with the same id, amount and date fields as CouponBigEntity but with a String
     * number and no featureId, couponBigId or total. The two classes share no type, so code
     * handling both must treat them separately.
     */
    public static class CouponEntity implements Serializable{

        private String id;
        private String number;
        private String amount;
        /**
         * Text flag, so null means it was never set rather than false.
         */
        private String isReceived;
        private String dateAvailable;
        private String dateUnavailable;
        private String productId;
        private String affiliateUserId;

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setIsReceived(String isReceived) {
            this.isReceived = isReceived;
        }

        public void setDateAvailable(String dateAvailable) {
            this.dateAvailable = dateAvailable;
        }

        public void setDateUnavailable(String dateUnavailable) {
            this.dateUnavailable = dateUnavailable;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getIsReceived() {
            return isReceived;
        }

        public String getDateAvailable() {
            return dateAvailable;
        }

        public String getDateUnavailable() {
            return dateUnavailable;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setAffiliateUserId(String affiliateUserId) {
            this.affiliateUserId = affiliateUserId;
        }

        public String getProductId() {
            return productId;
        }

        public String getAffiliateUserId() {
            return affiliateUserId;
        }

        @Override
        public String toString() {
            // Quotes every field, number included, unlike CouponBigEntity.toString.
            return "CouponEntity{" +
                    "id='" + id + '\'' +
                    ", number='" + number + '\'' +
                    ", amount='" + amount + '\'' +
                    ", isReceived='" + isReceived + '\'' +
                    ", dateAvailable='" + dateAvailable + '\'' +
                    ", dateUnavailable='" + dateUnavailable + '\'' +
                    ", productId='" + productId + '\'' +
                    ", affiliateUserId='" + affiliateUserId + '\'' +
                    '}';
        }
    }
}
