/*
 * Holds the data returned for the order confirmation step as a tree of plain holder classes. An
 * outer object wraps one DataEntity, which carries the product lines plus order-wide totals. Each
 * product line carries its cart entry, that entry's product, one coupon of each of two kinds, and
 * three lists of options and input fields. Values are only stored and returned through setters and
 * getters, and nothing is computed. The toString methods nest, so printing the outer object walks
 * down through DataEntity, every ProductsEntity and each child object and list, producing the
 * whole tree as one string.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * 确认 订单 页面Bean
 */

public class ConfirmCartResponse extends BaseResponse{

    /**
     * This field stays null until setData is called; getData then returns that same object, not a
     * copy.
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
        // The DataEntity is rendered through string concatenation, so a null data prints as
        // data=null instead of throwing.
        return "ConfirmCartResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * This is the order-level block: the list of product lines together with totals and ids
     * covering the whole order.
     */
    public static class DataEntity {

        /**
         * Each element describes one order line. The list is held by reference, so setProducts
         * keeps the caller's list and getProducts hands back that same list, and an edit made
         * through either shows up in both.
         */
        private List<ProductsEntity> products;
        /**
         * productIds and storeCodeIds are single Strings, not lists. Nothing in this class splits
         * or checks them, so their internal format is left to whatever code reads them.
         */
        private String productIds;
        private String storeCodeIds;
        /**
         * The money totals are doubles while pointTotal is an int, so points stay whole numbers.
         * Fields never set read as 0.0 and 0 respectively.
         */
        private double total;
        private double couponTotal;
        private int pointTotal;
        /**
         * hasShiwu is a String flag, not a boolean, and is stored exactly as given.
         */
        private String hasShiwu;

        public void setHasShiwu(String hasShiwu) {
            this.hasShiwu = hasShiwu;
        }

        public void setPointTotal(int pointTotal) {
            this.pointTotal = pointTotal;
        }

        public void setCouponTotal(double couponTotal) {
            this.couponTotal = couponTotal;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setStoreCodeIds(String storeCodeIds) {
            this.storeCodeIds = storeCodeIds;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }

        /**
         * The reference is stored without copying or a null check. Passing null makes getProducts
         * return null, so readers must guard before iterating.
         */
        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public String getHasShiwu() {
            return hasShiwu;
        }

        public int getPointTotal() {
            return pointTotal;
        }

        public double getCouponTotal() {
            return couponTotal;
        }

        public double getTotal() {
            return total;
        }

        public String getStoreCodeIds() {
            return storeCodeIds;
        }

        public String getProductIds() {
            return productIds;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        @Override
        public String toString() {
            // Fields print in reverse declaration order, with products last. List.toString renders
            // each element through its own toString: two lines print as
            // products=[ProductsEntity{...}, ProductsEntity{...}], an empty list as products=[]
            // and a missing one as products=null.
            return "DataEntity{" +
                    "hasShiwu='" + hasShiwu + '\'' +
                    ", pointTotal=" + pointTotal +
                    ", couponTotal=" + couponTotal +
                    ", total=" + total +
                    ", storeCodeIds='" + storeCodeIds + '\'' +
                    ", productIds='" + productIds + '\'' +
                    ", products=" + products +
                    '}';
        }

        /**
         * Describes one order line: its point value and product type, a postage flag, the cart
         * entry it comes from, an optional coupon of each kind, and three lists of options and
         * input fields.
         */
        public static class ProductsEntity {

            /**
             * productPoint and productType are ints that read 0 when never set. This class does
             * not define what each productType value means.
             */
            private int productPoint;
            private int productType;
            /**
             * isFreePostage is kept as text, not as a boolean.
             */
            private String isFreePostage;
            /**
             * These are single nested objects, and any of them is null if never set. The getters
             * return them as they are, so callers must check for null before reading their fields.
             */
            private CartEntity cart;
            private CouponEntity coupon;
            private CouponBigEntity couponBig;
            /**
             * These are three separate lists. Options carry a name, value, price and buy count.
             * sysInputs and inputs both carry an id, name and value; sysInputs adds a type, and
             * inputs adds a maxLength and a requires flag.
             */
            private List<OptionsEntity> options;
            private List<SysInputsEntity> sysInputs;
            private List<InputsEntity> inputs;

            public void setProductPoint(int productPoint) {
                this.productPoint = productPoint;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setIsFreePostage(String isFreePostage) {
                this.isFreePostage = isFreePostage;
            }

            public void setCart(CartEntity cart) {
                this.cart = cart;
            }

            public void setOptions(List<OptionsEntity> options) {
                this.options = options;
            }

            public void setSysInputs(List<SysInputsEntity> sysInputs) {
                this.sysInputs = sysInputs;
            }

            public void setInputs(List<InputsEntity> inputs) {
                this.inputs = inputs;
            }

            public int getProductPoint() {
                return productPoint;
            }

            public int getProductType() {
                return productType;
            }

            public String getIsFreePostage() {
                return isFreePostage;
            }

            public CartEntity getCart() {
                return cart;
            }

            public List<OptionsEntity> getOptions() {
                return options;
            }

            public List<SysInputsEntity> getSysInputs() {
                return sysInputs;
            }

            public List<InputsEntity> getInputs() {
                return inputs;
            }

            public void setCoupon(CouponEntity coupon) {
                this.coupon = coupon;
            }

            public CouponEntity getCoupon() {
                return coupon;
            }

            public void setCouponBig(CouponBigEntity couponBig) {
                this.couponBig = couponBig;
            }

            public CouponBigEntity getCouponBig() {
                return couponBig;
            }

            @Override
            public String toString() {
                // Each child prints through its own toString, so a single call on a line also
                // prints its cart and that cart's product. Null children appear as the word null.
                return "ProductsEntity{" +
                        "productPoint=" + productPoint +
                        ", productType=" + productType +
                        ", isFreePostage='" + isFreePostage + '\'' +
                        ", cart=" + cart +
                        ", coupon=" + coupon +
                        ", couponBig=" + couponBig +
                        ", options=" + options +
                        ", sysInputs=" + sysInputs +
                        ", inputs=" + inputs +
                        '}';
            }

            /**
             * Coupon of the second kind attached to a line. It holds ids linking it to a product,
             * a feature, an affiliate product and an affiliate user, plus two int amounts, a
             * received flag, two date strings and a selection flag.
             */
            public static class CouponBigEntity {

                @Override
                public String toString() {
                    // isSelected is printed bare as true or false, while the String fields are
                    // quoted, so a null date shows as dateAvailable='null'.
                    return "CouponBigEntity{" +
                            "id=" + id +
                            ", amount=" + amount +
                            ", featureId='" + featureId + '\'' +
                            ", productId='" + productId + '\'' +
                            ", affiliateProductId='" + affiliateProductId + '\'' +
                            ", affiliateUserId='" + affiliateUserId + '\'' +
                            ", couponBigId='" + couponBigId + '\'' +
                            ", total=" + total +
                            ", isReceived='" + isReceived + '\'' +
                            ", dateAvailable='" + dateAvailable + '\'' +
                            ", dateUnavailable='" + dateUnavailable + '\'' +
                            ", isSelected=" + isSelected +
                            '}';
                }

                private int id;
                /**
                 * amount and total are ints here, whereas CouponEntity keeps its amount as a
                 * double. Code that handles both kinds must convert before treating the amounts
                 * alike.
                 */
                private int amount;
                private String featureId;
                private String productId;
                private String affiliateProductId;
                private String affiliateUserId;
                private String couponBigId;
                private int total;
                private String isReceived;
                /**
                 * The two dates are raw Strings. No parsing or comparison happens in this class,
                 * so their format is whatever was set.
                 */
                private String dateAvailable;
                private String dateUnavailable;
                /**
                 * This is the only boolean in the class: it starts false until setIsSelected is
                 * called, while the String flags stay null until set.
                 */
                private boolean isSelected;

                public boolean isSelected() {
                    return isSelected;
                }

                /**
                 * This changes only this object; nothing here clears isSelected on any other
                 * coupon.
                 */
                public void setIsSelected(boolean isSelected) {
                    this.isSelected = isSelected;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setFeatureId(String featureId) {
                    this.featureId = featureId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setAffiliateProductId(String affiliateProductId) {
                    this.affiliateProductId = affiliateProductId;
                }

                public void setAffiliateUserId(String affiliateUserId) {
                    this.affiliateUserId = affiliateUserId;
                }

                public void setCouponBigId(String couponBigId) {
                    this.couponBigId = couponBigId;
                }

                public void setTotal(int total) {
                    this.total = total;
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

                public int getId() {
                    return id;
                }

                public int getAmount() {
                    return amount;
                }

                public Object getFeatureId() {
                    return featureId;
                }

                public String getProductId() {
                    return productId;
                }

                public String getAffiliateProductId() {
                    return affiliateProductId;
                }

                public String getAffiliateUserId() {
                    return affiliateUserId;
                }

                public String getCouponBigId() {
                    return couponBigId;
                }

                public int getTotal() {
                    return total;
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
            }

            /**
             * Coupon of the first kind attached to a line. It holds an int id and number, an
             * amount, ids for a product and an affiliate user, a received flag, two date strings
             * and a selection flag.
             */
            public static class CouponEntity {

                @Override
                public String toString() {
                    return "CouponEntity{" +
                            "id=" + id +
                            ", number=" + number +
                            ", amount=" + amount +
                            ", productId='" + productId + '\'' +
                            ", affiliateUserId='" + affiliateUserId + '\'' +
                            ", isReceived='" + isReceived + '\'' +
                            ", dateAvailable='" + dateAvailable + '\'' +
                            ", dateUnavailable='" + dateUnavailable + '\'' +
                            ", isSelected=" + isSelected +
                            '}';
                }

                private int id;
                private int number;
                /**
                 * amount is a double here, unlike the int amount in CouponBigEntity.
                 */
                private double amount;
                private String productId;
                private String affiliateUserId;
                private String isReceived;
                private String dateAvailable;
                private String dateUnavailable;
                /**
                 * This flag defaults to false, and setIsSelected is the only method that changes
                 * it.
                 */
                private boolean isSelected;

                public boolean isSelected() {
                    return isSelected;
                }

                public void setIsSelected(boolean isSelected) {
                    this.isSelected = isSelected;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setAffiliateUserId(String affiliateUserId) {
                    this.affiliateUserId = affiliateUserId;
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

                public int getId() {
                    return id;
                }

                public int getNumber() {
                    return number;
                }

                public double getAmount() {
                    return amount;
                }

                public String getProductId() {
                    return productId;
                }

                public String getAffiliateUserId() {
                    return affiliateUserId;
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
            }

            /**
             * Describes the cart entry behind an order line: its id and feature id, four counts, a
             * total, detail text, three String flags and the product it refers to.
             */
            public static class CartEntity {

                /**
                 * id is a String here, while the coupon classes use int ids.
                 */
                private String id;
                private String featureId;
                /**
                 * buyNum, optionBuyNum, perMaxNum and quantity are independent ints that read 0
                 * when unset. No limit between them is checked, so a buyNum of 5 with a perMaxNum
                 * of 3 is stored exactly as given.
                 */
                private int buyNum;
                private double total;
                /**
                 * productDetail is free text, stored unchanged.
                 */
                private String productDetail;
                /**
                 * isBuy, isDeleted and isAvailable are Strings, not booleans, and each is stored
                 * unchanged.
                 */
                private String isBuy;
                private String isDeleted;
                private int optionBuyNum;
                private int perMaxNum;
                private int quantity;
                private String isAvailable;
                /**
                 * The nested product is null until setProduct is called, and getProduct returns
                 * that same object.
                 */
                private ProductEntity product;

                public void setId(String id) {
                    this.id = id;
                }

                public void setFeatureId(String featureId) {
                    this.featureId = featureId;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                public void setTotal(double total) {
                    this.total = total;
                }

                public void setProductDetail(String productDetail) {
                    this.productDetail = productDetail;
                }

                public void setIsBuy(String isBuy) {
                    this.isBuy = isBuy;
                }

                public void setIsDeleted(String isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setOptionBuyNum(int optionBuyNum) {
                    this.optionBuyNum = optionBuyNum;
                }

                public void setPerMaxNum(int perMaxNum) {
                    this.perMaxNum = perMaxNum;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setIsAvailable(String isAvailable) {
                    this.isAvailable = isAvailable;
                }

                public void setProduct(ProductEntity product) {
                    this.product = product;
                }

                public String getId() {
                    return id;
                }

                public String getFeatureId() {
                    return featureId;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public double getTotal() {
                    return total;
                }

                public String getProductDetail() {
                    return productDetail;
                }

                public String getIsBuy() {
                    return isBuy;
                }

                public String getIsDeleted() {
                    return isDeleted;
                }

                public int getOptionBuyNum() {
                    return optionBuyNum;
                }

                public int getPerMaxNum() {
                    return perMaxNum;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getIsAvailable() {
                    return isAvailable;
                }

                public ProductEntity getProduct() {
                    return product;
                }

                @Override
                public String toString() {
                    // id is concatenated without surrounding quotes, unlike the other Strings. The
                    // nested product prints last, through its own toString or as null.
                    return "CartEntity{" +
                            "id=" + id +
                            ", featureId='" + featureId + '\'' +
                            ", buyNum=" + buyNum +
                            ", total=" + total +
                            ", productDetail='" + productDetail + '\'' +
                            ", isBuy='" + isBuy + '\'' +
                            ", isDeleted='" + isDeleted + '\'' +
                            ", optionBuyNum=" + optionBuyNum +
                            ", perMaxNum=" + perMaxNum +
                            ", quantity=" + quantity +
                            ", isAvailable='" + isAvailable + '\'' +
                            ", product=" + product +
                            '}';
                }

                /**
                 * The product a cart entry points to: ids for the product, affiliate product,
                 * user, store code and feature, plus a name, two prices and three URL strings.
                 */
                public static class ProductEntity {

                    private String toOpenUrl;
                    private String affiliateProductId;
                    private String productId;
                    private String userId;
                    private String name;
                    /**
                     * priceKks and price are separate doubles, and neither is derived from the
                     * other here, so each must be set on its own.
                     */
                    private double priceKks;
                    private double price;
                    private String storeCodeId;
                    private String featureId;
                    /**
                     * The URLs are plain Strings; nothing in this class validates or builds them.
                     */
                    private String thumbnailUrl;
                    private String url;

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

                    public void setPriceKks(double priceKks) {
                        this.priceKks = priceKks;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public void setStoreCodeId(String storeCodeId) {
                        this.storeCodeId = storeCodeId;
                    }

                    public void setFeatureId(String featureId) {
                        this.featureId = featureId;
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

                    public String getFeatureId() {
                        return featureId;
                    }

                    public String getThumbnailUrl() {
                        return thumbnailUrl;
                    }

                    public String getUrl() {
                        return url;
                    }

                    @Override
                    public String toString() {
                        return "ProductEntity{" +
                                "toOpenUrl='" + toOpenUrl + '\'' +
                                ", affiliateProductId='" + affiliateProductId + '\'' +
                                ", productId='" + productId + '\'' +
                                ", userId='" + userId + '\'' +
                                ", name='" + name + '\'' +
                                ", priceKks=" + priceKks +
                                ", price=" + price +
                                ", storeCodeId='" + storeCodeId + '\'' +
                                ", featureId='" + featureId + '\'' +
                                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                                ", url='" + url + '\'' +
                                '}';
                    }
                }
            }

            /**
             * One chosen option on a line: a name and value pair with its own price and buy count.
             */
            public static class OptionsEntity {

                @Override
                public String toString() {
                    return "OptionsEntity{" +
                            "name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            ", price=" + price +
                            ", buyNum=" + buyNum +
                            '}';
                }

                private String name;
                private String value;
                /**
                 * price is a double and buyNum is an int; no total is derived from the two
                 * anywhere in this class.
                 */
                private double price;
                private int buyNum;

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public double getPrice() {
                    return price;
                }

                public int getBuyNum() {
                    return buyNum;
                }
            }

            /**
             * A system input field on a line, holding a numeric id and type, a name and the value
             * stored for it.
             */
            public static class SysInputsEntity {

                private int id;
                private int type;
                private String name;
                private String value;

                public void setId(int id) {
                    this.id = id;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                /**
                 * The value is replaced without any checks, and a null argument is kept as null.
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "SysInputsEntity{" +
                            "id=" + id +
                            ", type=" + type +
                            ", name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            /**
             * An input field on a line, holding an id, a maximum length, a name, a requires flag
             * and a value.
             */
            public static class InputsEntity {

                private int id;
                /**
                 * maxLength is stored but not applied by setValue, which accepts a String of any
                 * length. With a maxLength of 10, an 11-character value is still stored.
                 */
                private int maxLength;
                private String name;
                /**
                 * requires is a String, not a boolean, and is stored as given.
                 */
                private String requires;
                private String value;

                public void setId(int id) {
                    this.id = id;
                }

                public void setMaxLength(int maxLength) {
                    this.maxLength = maxLength;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRequires(String requires) {
                    this.requires = requires;
                }

                public int getId() {
                    return id;
                }

                public int getMaxLength() {
                    return maxLength;
                }

                public String getName() {
                    return name;
                }

                public String getRequires() {
                    return requires;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    // id and maxLength print bare, while name, requires and value are quoted.
                    return "InputsEntity{" +
                            "id=" + id +
                            ", maxLength=" + maxLength +
                            ", name='" + name + '\'' +
                            ", requires='" + requires + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }
    }
}
