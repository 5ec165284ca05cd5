/*
 * Holds the result of changing item quantities in the cart: data is a list whose elements each
 * group a product, its cart row and a coupon. The nested static classes are filled through their
 * setters. Only the product id is renamed from "_id"; every other field takes its JSON key
 * verbatim, underscores included. Prices and the coupon amount are ints while the cart total is a
 * String, so arithmetic across them needs an explicit parse.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 *
 * 用途：修改购物车中商品的实体类数据
 *
 */
public class CartUpdateNumResponse extends BaseResponse {

    /**
     * Null when the key is missing and empty when the server sends []; code that iterates must
     * handle both.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One cart line: product, cart and coupon are separate objects tied together only by sharing
     * this element, and each stays null when its key is absent.
     */
    public static class DataEntity {

        private ProductEntity product;
        private CartEntity cart;
        private CouponEntity coupon;

        public void setProduct(ProductEntity product) {
            this.product = product;
        }

        public void setCart(CartEntity cart) {
            this.cart = cart;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public ProductEntity getProduct() {
            return product;
        }

        public CartEntity getCart() {
            return cart;
        }

        public CouponEntity getCoupon() {
            return coupon;
        }

        public static class ProductEntity {

            /**
             * This is the only renamed id in this class; CartEntity's id below has no annotation,
             * so it binds to a key named "id", not "_id".
             */
            @JSONField(name = "_id")
            private String id;
            /**
             * Price fields are ints, so fractional amounts in the JSON cannot be held exactly
             * here.
             */
            private int price;
            private int quantity;
            private int sellprice;
            private String name;
            private int permaxnum;
            private int type;
            private String thumbnailUrl;
            private String url;

            public void setId(String id) {
                this.id = id;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSellprice(int sellprice) {
                this.sellprice = sellprice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPermaxnum(int permaxnum) {
                this.permaxnum = permaxnum;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getId() {
                return id;
            }

            public int getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getSellprice() {
                return sellprice;
            }

            public String getName() {
                return name;
            }

            public int getPermaxnum() {
                return permaxnum;
            }

            public int getType() {
                return type;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class CartEntity {

            private String id;
            private String affiliate_product;
            private String affiliate_user;
            /**
             * buy_num is numeric, but total is kept as text, so it must be parsed before any
             * arithmetic, and a malformed value fails only at that parse.
             */
            private int buy_num;
            private String product_detail;
            /**
             * Both detail strings are stored as received; nothing here renders or escapes the html
             * variant.
             */
            private String product_detail_html;
            private String total;

            public void setId(String id) {
                this.id = id;
            }

            public void setAffiliate_product(String affiliate_product) {
                this.affiliate_product = affiliate_product;
            }

            public void setAffiliate_user(String affiliate_user) {
                this.affiliate_user = affiliate_user;
            }

            public void setBuy_num(int buy_num) {
                this.buy_num = buy_num;
            }

            public void setProduct_detail(String product_detail) {
                this.product_detail = product_detail;
            }

            public void setProduct_detail_html(String product_detail_html) {
                this.product_detail_html = product_detail_html;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getId() {
                return id;
            }

            public String getAffiliate_product() {
                return affiliate_product;
            }

            public String getAffiliate_user() {
                return affiliate_user;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public String getProduct_detail() {
                return product_detail;
            }

            public String getProduct_detail_html() {
                return product_detail_html;
            }

            public String getTotal() {
                return total;
            }
        }

        /**
         * Coupon data where amount is an int but type, product_id and both dates are Strings; the
         * dates are not parsed, so comparing them directly compares text, not time.
         */
        public static class CouponEntity {

            private String product_id;
            private String id;
            private int amount;
            private String type;
            private String date_available;
            private String date_unavailable;
            /**
             * Declared Object, so it holds whatever JSON value arrives; fastjson can give a
             * JSONObject, JSONArray, number, Boolean, String or null, and callers must check the
             * runtime type before casting.
             */
            private Object store_code_id;

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setDate_available(String date_available) {
                this.date_available = date_available;
            }

            public void setDate_unavailable(String date_unavailable) {
                this.date_unavailable = date_unavailable;
            }

            public void setStore_code_id(Object store_code_id) {
                this.store_code_id = store_code_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }

            public String getType() {
                return type;
            }

            public String getDate_available() {
                return date_available;
            }

            public String getDate_unavailable() {
                return date_unavailable;
            }

            public Object getStore_code_id() {
                return store_code_id;
            }
        }
    }
}
