/*
 * Models a response whose data carries four String fields, a media record, an order record and an
 * untyped list of themes. QimanetPayResponse wraps one DataEntity, which holds MediaEntity and
 * OrderEntity beside its String fields, and each level's toString prints the level below through
 * that level's own toString. A caller walks getData, then getMedia or getOrder, and each step may
 * return null when that part was never set. MediaEntity is the only class here with primitive
 * fields, so its unset numbers and flag read as zero or false rather than null.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * desc.视频信息
 */
public class QimanetPayResponse extends BaseResponse {

    /**
     * data stays null until setData runs, and toString then prints data=null.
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
        return "QimanetPayResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {

        /**
         * currentUrl, host, urlLogin and urlPay are independent Strings; nothing here joins host
         * onto the others or checks their form.
         */
        private String currentUrl;
        private String host;
        private MediaEntity media;
        private OrderEntity order;
        private String urlLogin;
        private String urlPay;
        /**
         * themes is a List<?>, so its elements can be read only as Object and nothing except null
         * can be added through this type; setThemes and getThemes hand over the same list
         * reference, so a change made through either is seen by both.
         */
        private List<?> themes;

        public void setCurrentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setMedia(MediaEntity media) {
            this.media = media;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public void setUrlLogin(String urlLogin) {
            this.urlLogin = urlLogin;
        }

        public void setUrlPay(String urlPay) {
            this.urlPay = urlPay;
        }

        public void setThemes(List<?> themes) {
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

        public OrderEntity getOrder() {
            return order;
        }

        public String getUrlLogin() {
            return urlLogin;
        }

        public String getUrlPay() {
            return urlPay;
        }

        public List<?> getThemes() {
            return themes;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "currentUrl='" + currentUrl + '\'' +
                    ", host='" + host + '\'' +
                    ", media=" + media +
                    ", order=" + order +
                    ", urlLogin='" + urlLogin + '\'' +
                    ", urlPay='" + urlPay + '\'' +
                    ", themes=" + themes +
                    '}';
        }

        /**
         * hasBuy is a boolean, pRODUCT_CONCESSION an int and price a double, so when the source
         * never sets them they read as false, 0 and 0.0, which cannot be told apart from real
         * values, while every String field reads as null.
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
             * pRODUCT_CONCESSION starts with a lower-case letter, giving the accessors
             * getPRODUCT_CONCESSION and setPRODUCT_CONCESSION; as an int it cannot hold a
             * fraction, so 12.5 must be rounded or cut before it is set.
             */
            private int pRODUCT_CONCESSION;
            private String payType;
            /**
             * price is a binary double, so decimal amounts are held approximately; adding 0.1 and
             * 0.2 gives 0.30000000000000004 rather than 0.3.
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
             * The boolean getter uses the is prefix, so the JavaBeans property name is hasBuy.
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
                // Strings are quoted while hasBuy, pRODUCT_CONCESSION and price are not, so an
                // untouched record prints hasBuy=false, pRODUCT_CONCESSION=0 and price=0.0.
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
         * Holds only order_number, kept as a String so leading zeros survive: "007" stays "007"
         * where an int would become 7.
         */
        public static class OrderEntity {

            private String order_number;

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getOrder_number() {
                return order_number;
            }

            @Override
            public String toString() {
                return "OrderEntity{" +
                        "order_number='" + order_number + '\'' +
                        '}';
            }
        }
    }
}
