/*
 * Models a nested result in which QimanetResponse holds one DataEntity, and that DataEntity holds
 * one MediaEntity plus a list of ProductsEntity and a list of ThemesEntity. Every class here is a
 * mutable holder with the implicit no-argument constructor and one getter and one setter per
 * field. None of them validates, copies or converts anything. Unset references stay null, numbers
 * stay 0 and booleans stay false. Each toString calls the toString of the nested objects, so
 * printing the top object prints the whole tree, and no order of calls is required.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * 奇满网实体类相关
 */

public class QimanetResponse extends BaseResponse{

    /**
     * Null until setData is called; toString then prints data=null rather than throwing, but
     * callers of getData must check for null before going deeper.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QimanetResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so a DataEntity can be created on its own without an outer
     * QimanetResponse instance.
     */
    public static class DataEntity {

        private String currentUrl;
        private String host;
        private MediaEntity media;
        private String urlLogin;
        private String urlPay;
        /**
         * getProducts and getThemes hand back this same list reference, so adding or removing
         * through the getter changes this object; both are null when never set, so check before
         * iterating.
         */
        private List<ProductsEntity> products;
        private List<ThemesEntity> themes;

        public void setCurrentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setMedia(MediaEntity media) {
            this.media = media;
        }

        public void setUrlLogin(String urlLogin) {
            this.urlLogin = urlLogin;
        }

        public void setUrlPay(String urlPay) {
            this.urlPay = urlPay;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public void setThemes(List<ThemesEntity> themes) {
            this.themes = themes;
        }

        public String getCurrentUrl() {
            return currentUrl;
        }

        public String getHost() {
            return host;
        }

        public MediaEntity getMedia() {
            return media;
        }

        public String getUrlLogin() {
            return urlLogin;
        }

        public String getUrlPay() {
            return urlPay;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        public List<ThemesEntity> getThemes() {
            return themes;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so an unset host prints as host='null';
            // media, products and themes print through their own toString, and each list shows its
            // elements in brackets, e.g. products=[ProductsEntity{...}, ProductsEntity{...}].
            return "DataEntity{" +
                    "currentUrl='" + currentUrl + '\'' +
                    ", host='" + host + '\'' +
                    ", media=" + media +
                    ", urlLogin='" + urlLogin + '\'' +
                    ", urlPay='" + urlPay + '\'' +
                    ", products=" + products +
                    ", themes=" + themes +
                    '}';
        }

        /**
         * Fourteen fields, each with its own getter and setter; an item whose fields were never
         * set reads as hasBuy false and price 0.0, which cannot be told apart from values set that
         * way.
         */
        public static class MediaEntity {

            private String copyrightName;
            private String copyright_id;
            private String desc;
            private boolean hasBuy;
            private String id;
            private String imageUrl;
            private String mediaUrl;
            private String media_id;
            private String name;
            /**
             * Field and accessors differ in the case of the first letter (pRODUCT_CONCESSION
             * against getPRODUCT_CONCESSION), so a rename must cover the field, both accessors and
             * the toString label together.
             */
            private int pRODUCT_CONCESSION;
            private String payType;
            /**
             * Stored as a double here, whereas ProductsEntity keeps price as an int; casting
             * between them truncates, e.g. 9.9 becomes 9.
             */
            private double price;
            private String publish_id;
            private String type;

            public void setCopyrightName(String copyrightName) {
                this.copyrightName = copyrightName;
            }

            public void setCopyright_id(String copyright_id) {
                this.copyright_id = copyright_id;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setHasBuy(boolean hasBuy) {
                this.hasBuy = hasBuy;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }

            public void setMedia_id(String media_id) {
                this.media_id = media_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPRODUCT_CONCESSION(int pRODUCT_CONCESSION) {
                this.pRODUCT_CONCESSION = pRODUCT_CONCESSION;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPublish_id(String publish_id) {
                this.publish_id = publish_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCopyrightName() {
                return copyrightName;
            }

            public String getCopyright_id() {
                return copyright_id;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * The boolean getter uses the is prefix on the full field name, giving isHasBuy; there
             * is no getHasBuy.
             */
            public boolean isHasBuy() {
                return hasBuy;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getMediaUrl() {
                return mediaUrl;
            }

            public String getMedia_id() {
                return media_id;
            }

            public String getName() {
                return name;
            }

            public int getPRODUCT_CONCESSION() {
                return pRODUCT_CONCESSION;
            }

            public String getPayType() {
                return payType;
            }

            public double getPrice() {
                return price;
            }

            public String getPublish_id() {
                return publish_id;
            }

            public String getType() {
                return type;
            }

            @Override
            public String toString() {
                // Prints every field in declaration order; numbers and the boolean are unquoted,
                // so a fresh object shows hasBuy=false and price=0.0.
                return "MediaEntity{" +
                        "copyrightName='" + copyrightName + '\'' +
                        ", copyright_id='" + copyright_id + '\'' +
                        ", desc='" + desc + '\'' +
                        ", hasBuy=" + hasBuy +
                        ", id='" + id + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", mediaUrl='" + mediaUrl + '\'' +
                        ", media_id='" + media_id + '\'' +
                        ", name='" + name + '\'' +
                        ", pRODUCT_CONCESSION=" + pRODUCT_CONCESSION +
                        ", payType='" + payType + '\'' +
                        ", price=" + price +
                        ", publish_id='" + publish_id + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }


        }

        /**
         * Both prices in this class are int, so fractional amounts cannot be held, and both start
         * at 0 until set.
         */
        public static class ProductsEntity {

            private String affiliateProductId;
            private String affiliateUserId;
            private String name;
            private int price;
            private int priceKks;
            private String productId;
            private String thumbnailUrl;
            private String toOpenUrl;
            private String url;

            public void setAffiliateProductId(String affiliateProductId) {
                this.affiliateProductId = affiliateProductId;
            }

            public void setAffiliateUserId(String affiliateUserId) {
                this.affiliateUserId = affiliateUserId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPriceKks(int priceKks) {
                this.priceKks = priceKks;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setToOpenUrl(String toOpenUrl) {
                this.toOpenUrl = toOpenUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAffiliateProductId() {
                return affiliateProductId;
            }

            public String getAffiliateUserId() {
                return affiliateUserId;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getPriceKks() {
                return priceKks;
            }

            public String getProductId() {
                return productId;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getToOpenUrl() {
                return toOpenUrl;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public String toString() {
                return "ProductsEntity{" +
                        "affiliateProductId='" + affiliateProductId + '\'' +
                        ", affiliateUserId='" + affiliateUserId + '\'' +
                        ", name='" + name + '\'' +
                        ", price=" + price +
                        ", priceKks=" + priceKks +
                        ", productId='" + productId + '\'' +
                        ", thumbnailUrl='" + thumbnailUrl + '\'' +
                        ", toOpenUrl='" + toOpenUrl + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class ThemesEntity {

            /**
             * Accessors keep the is of the field name, giving setIsCurrent and isIsCurrent; a
             * false from isIsCurrent also covers a theme whose flag was never set.
             */
            private boolean isCurrent;
            private String themeId;
            private String themeName;

            public void setIsCurrent(boolean isCurrent) {
                this.isCurrent = isCurrent;
            }

            public void setThemeId(String themeId) {
                this.themeId = themeId;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public boolean isIsCurrent() {
                return isCurrent;
            }

            public String getThemeId() {
                return themeId;
            }

            public String getThemeName() {
                return themeName;
            }

            @Override
            public String toString() {
                return "ThemesEntity{" +
                        "isCurrent=" + isCurrent +
                        ", themeId='" + themeId + '\'' +
                        ", themeName='" + themeName + '\'' +
                        '}';
            }
        }
    }
}
