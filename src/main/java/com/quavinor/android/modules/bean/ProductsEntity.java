/*
 * Holds one entry that pairs a product record (ProductEntity) with a cart record (CartEntity) and
 * a store id. Besides these, it carries selection, editing and position values that callers set
 * and read back; nothing in the class computes them. Both inner types are non-static, so each
 * instance needs an enclosing ProductsEntity to be created. Prices live in ProductEntity as
 * doubles, while the cart's total is kept as text.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ProductsEntity {

    /**
     * Stored on its own: it is independent of product and cart ids, and setting one doesn't update
     * the others.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeId;

    /**
     * This is plain mutable state with no link to product or cart. It stays false or 0 until a
     * caller sets it and is never derived from the other fields.
     */
    private boolean isChildSelected;
    private boolean isEditing;
    /**
     * Positions default to 0, which is also a valid first index, so an unset position can't be
     * told apart from position 0 by value alone.
     */
    private int groupPosition;
    private int childPosition;

    /**
     * Under JavaBeans naming this getter exposes childSelected while setIsChildSelected names
     * isChildSelected, so renaming either side changes which property a bean-based mapper sees;
     * isEditing and setIsEditing pair the same way.
     */
    public boolean isChildSelected() {
        return isChildSelected;
    }

    public void setIsChildSelected(boolean isChildSelected) {
        this.isChildSelected = isChildSelected;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    private ProductEntity product;
    private CartEntity cart;

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public void setCart(CartEntity cart) {
        this.cart = cart;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public CartEntity getCart() {
        return cart;
    }

    /**
     * Non-static inner class: an instance can only be made from an enclosing ProductsEntity, e.g.
     * outer.new ProductEntity().
     */
    public class ProductEntity {
        /**
         * Maps the JSON key _id onto id, which is read back through getId().
         */
        @JSONField(name = "_id")
        private String id;

        /**
         * Both setPrice overloads write here as a double, so an int 12 is stored as 12.0.
         */
        private double price;

        private int quantity;

        private double sellprice;

        private String name;

        /**
         * Returned as set; the class never compares quantity against it.
         */
        private int permaxnum;

        private int type;

        private String thumbnailUrl;

        private String url;

        public void setId(String id) {
            this.id = id;
        }

        /**
         * deserialize = false tells fastjson not to use this overload when parsing, so
         * setPrice(double) is the price setter it calls. Java callers can still pass an int here.
         */
        @JSONField(deserialize = false)
        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSellprice(double sellprice) {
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

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getSellprice() {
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

        @Override
        public String toString() {
            // Lists all nine fields in declaration order, quoting the strings.
            return "ProductEntity{" +
                    "id='" + id + '\'' +
                    ", price=" + price +
                    ", quantity=" + quantity +
                    ", sellprice=" + sellprice +
                    ", name='" + name + '\'' +
                    ", permaxnum=" + permaxnum +
                    ", type=" + type +
                    ", thumbnailUrl='" + thumbnailUrl + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    public class CartEntity {
        private String id;
        private String media_id;
        private int product_concession;
        private String copyright_id;
        private String affiliate_product;
        private String affiliate_user;
        private int buy_num;
        private String comment;
        private String product_detail;
        private String product_detail_html;
        /**
         * Kept as a String while buy_num is an int, so callers must parse it before any
         * arithmetic. An unset value is null.
         */
        private String total;

        public void setId(String id) {
            this.id = id;
        }

        public void setMedia_id(String media_id) {
            this.media_id = media_id;
        }

        public void setProduct_concession(int product_concession) {
            this.product_concession = product_concession;
        }

        public void setCopyright_id(String copyright_id) {
            this.copyright_id = copyright_id;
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

        public void setComment(String comment) {
            this.comment = comment;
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

        public String getMedia_id() {
            return media_id;
        }

        public int getProduct_concession() {
            return product_concession;
        }

        public String getCopyright_id() {
            return copyright_id;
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

        public String getComment() {
            return comment;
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

        @Override
        public String toString() {
            // Quotes every String field and prints the int fields bare, so a null String shows as
            // 'null' in quotes.
            return "CartEntity{" +
                    "id='" + id + '\'' +
                    ", media_id='" + media_id + '\'' +
                    ", product_concession=" + product_concession +
                    ", copyright_id='" + copyright_id + '\'' +
                    ", affiliate_product='" + affiliate_product + '\'' +
                    ", affiliate_user='" + affiliate_user + '\'' +
                    ", buy_num=" + buy_num +
                    ", comment='" + comment + '\'' +
                    ", product_detail='" + product_detail + '\'' +
                    ", product_detail_html='" + product_detail_html + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }

}
