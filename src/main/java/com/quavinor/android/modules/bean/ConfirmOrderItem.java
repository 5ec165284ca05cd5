/*
 * Holds a tree of plain data objects under one id and name, shaped to be filled from JSON by
 * fastjson and passed around as a Serializable value. A ConfirmOrderItem holds a list of
 * ProductsEntity entries. Each entry joins a ProductEntity, a CartEntity with its option groups
 * and values, up to two coupon records, two free-text strings, a flag and two int positions. Every
 * class is a mutable bean whose methods only store or return fields, or build a debug string, so
 * nothing checks input and setters may be called in any order. fastjson's @JSONField annotations
 * map the JSON key "_id" onto three id fields.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * This class, ProductsEntity and its nested classes all implement Serializable, so Java
 * serialization of an item also covers the entries in products.
 */
public class ConfirmOrderItem implements Serializable{

    /**
     * No serialVersionUID is declared in any class here, so the JVM derives one from each class's
     * shape; adding, removing or retyping a field changes it and makes bytes serialized before the
     * change fail to deserialize. Both strings stay null until set, and toString then prints
     * 'null' inside the quotes.
     */
    private String id;
    private String name;
    /**
     * setProducts keeps the very list it is given and getProducts hands that same reference back,
     * so adding or removing entries through either changes this item. It is null until set.
     */
    private List<ProductsEntity> products;


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        // Concatenating the list calls its toString, which calls ProductsEntity.toString on each
        // entry, so the output nests down through products, carts, options and values; a null list
        // prints as 'null'.
        return "ConfirmOrderItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", products=" + products +
                '}';
    }

    /**
     * One entry of the item's list. Every reference field starts null and the primitives start at
     * 0 or false, so an entry read before its setters run yields those defaults rather than
     * failing.
     */
    public static class ProductsEntity implements Serializable {

        private ProductEntity product;
        private CartEntity cart;
        private StoreCouponEntity storeCoupon;
        private CouponEntity coupon;
        /**
         * Two strings declared in one statement; toString reads neither, so they never appear in
         * logged output.
         */
        private String liuyan,phone;
        /**
         * Both positions default to 0, which looks the same as a real first position, so a reader
         * cannot tell an unset entry from one at index 0. The class only stores them and checks no
         * range.
         */
        private int groupPosition;
        private int childPosition;
        /**
         * Starts false and, like liuyan and phone, is left out of toString, so a logged entry does
         * not show this flag.
         */
        private boolean isSelectCoupon;//是否用优惠卷

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLiuyan() {
            return liuyan;
        }

        public void setLiuyan(String liuyan) {
            this.liuyan = liuyan;
        }

        public boolean isSelectCoupon() {
            return isSelectCoupon;
        }

        public void setIsSelectCoupon(boolean isSelectCoupon) {
            this.isSelectCoupon = isSelectCoupon;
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

        public void setStoreCoupon(StoreCouponEntity storeCoupon) {
            this.storeCoupon = storeCoupon;
        }

        public StoreCouponEntity getStoreCoupon() {
            return storeCoupon;
        }

        public void setCoupon(CouponEntity coupon) {
            this.coupon = coupon;
        }

        public CouponEntity getCoupon() {
            return coupon;
        }

        /**
         * Prints only the four object fields and the two positions, each through its own toString.
         * CouponEntity overrides no toString, so coupon prints as Object's default class name and
         * hash code, or 'null' when unset.
         */
        @Override
        public String toString() {
            return "ProductsEntity{" +
                    "product=" + product +
                    ", cart=" + cart +
                    ", storeCoupon=" + storeCoupon +
                    ", coupon=" + coupon +
                    ", groupPosition=" + groupPosition +
                    ", childPosition=" + childPosition +
                    '}';
        }

        /**
         * Flat record of an id, a double amount, two date strings and an affiliate user string.
         * Unlike its sibling classes it has no toString override.
         */
        public static class CouponEntity implements Serializable {
            private String id;
            /**
             * Defaults to 0.0 when never set, which reads the same as a record whose amount really
             * is zero.
             */
            private double amount;
            /**
             * Both dates are kept as the raw strings supplied; nothing here parses, validates or
             * compares them.
             */
            private String date_available;
            private String date_unavailable;
            private String affiliate_user;

            public void setId(String id) {
                this.id = id;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setDate_available(String date_available) {
                this.date_available = date_available;
            }

            public void setDate_unavailable(String date_unavailable) {
                this.date_unavailable = date_unavailable;
            }

            public void setAffiliate_user(String affiliate_user) {
                this.affiliate_user = affiliate_user;
            }

            public String getId() {
                return id;
            }

            public double getAmount() {
                return amount;
            }

            public String getDate_available() {
                return date_available;
            }

            public String getDate_unavailable() {
                return date_unavailable;
            }

            public String getAffiliate_user() {
                return affiliate_user;
            }
        }

        /**
         * A record of fourteen fields, all strings except the int number and the double amount. It
         * only stores and returns them. is_deleted is a String, so callers compare text rather
         * than test a boolean.
         */
        public static class StoreCouponEntity implements Serializable {
            private String id;
            private int number;
            private double amount;
            private String user_id;
            private String affiliate_product_id;
            private String type;
            private String collect_method;
            private String date_available;
            private String date_unavailable;
            private String gmt_created;
            private String gmt_modified;
            private String is_deleted;
            private String store_code_id;
            private String coupon_id;

            public void setId(String id) {
                this.id = id;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setAffiliate_product_id(String affiliate_product_id) {
                this.affiliate_product_id = affiliate_product_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCollect_method(String collect_method) {
                this.collect_method = collect_method;
            }

            public void setDate_available(String date_available) {
                this.date_available = date_available;
            }

            public void setDate_unavailable(String date_unavailable) {
                this.date_unavailable = date_unavailable;
            }

            public void setGmt_created(String gmt_created) {
                this.gmt_created = gmt_created;
            }

            public void setGmt_modified(String gmt_modified) {
                this.gmt_modified = gmt_modified;
            }

            public void setIs_deleted(String is_deleted) {
                this.is_deleted = is_deleted;
            }

            public void setStore_code_id(String store_code_id) {
                this.store_code_id = store_code_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public double getAmount() {
                return amount;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getAffiliate_product_id() {
                return affiliate_product_id;
            }

            public String getType() {
                return type;
            }

            public String getCollect_method() {
                return collect_method;
            }

            public String getDate_available() {
                return date_available;
            }

            public String getDate_unavailable() {
                return date_unavailable;
            }

            public String getGmt_created() {
                return gmt_created;
            }

            public String getGmt_modified() {
                return gmt_modified;
            }

            public String getIs_deleted() {
                return is_deleted;
            }

            public String getStore_code_id() {
                return store_code_id;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            @Override
            public String toString() {
                // Lists all fourteen fields in declaration order, quoting the string fields and
                // leaving number and amount unquoted.
                return "StoreCouponEntity{" +
                        "id='" + id + '\'' +
                        ", number=" + number +
                        ", amount=" + amount +
                        ", user_id='" + user_id + '\'' +
                        ", affiliate_product_id='" + affiliate_product_id + '\'' +
                        ", type='" + type + '\'' +
                        ", collect_method='" + collect_method + '\'' +
                        ", date_available='" + date_available + '\'' +
                        ", date_unavailable='" + date_unavailable + '\'' +
                        ", gmt_created='" + gmt_created + '\'' +
                        ", gmt_modified='" + gmt_modified + '\'' +
                        ", is_deleted='" + is_deleted + '\'' +
                        ", store_code_id='" + store_code_id + '\'' +
                        ", coupon_id='" + coupon_id + '\'' +
                        '}';
            }
        }

        /**
         * A record of string identifiers, two int counts, a double total, attribute text, a list
         * of option groups and a separate int postage.
         */
        public static class CartEntity implements Serializable {
            @Override
            public String toString() {
                // Covers every field except postage, so a logged cart never shows postage. total
                // is wrapped in quotes like the string fields even though it is a double, and
                // options expands through OptionsEntity.toString.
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
                        ", attribute_names='" + attribute_names + '\'' +
                        ", attribute='" + attribute + '\'' +
                        ", options=" + options +
                        '}';
            }

            private String id;
            private String media_id;
            private int product_concession;
            private String copyright_id;
            private String affiliate_product;
            private String affiliate_user;
            /**
             * An int that defaults to 0 when never set; nothing here rejects zero or negative
             * values.
             */
            private int buy_num;
            private String comment;
            private String product_detail;
            private String product_detail_html;
            private double total;
            private String attribute_names;
            private String attribute;
            /**
             * Stored and returned by reference like products above. Each OptionsEntity holds its
             * own ValuesEntity list, giving a cart, option and value tree three levels deep.
             */
            private List<OptionsEntity> options;

            /**
             * These accessors sit above the field they use, which Java allows because fields are
             * class members visible throughout the class body.
             */
            public int getPostage() {
                return postage;
            }

            public void setPostage(int postage) {
                this.postage = postage;
            }

            /**
             * The explicit 0 matches the int default. Field initialisers run on every
             * construction, so an instance whose setter is never called reads 0.
             */
            private int postage = 0;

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

            public void setTotal(double total) {
                this.total = total;
            }

            public void setAttribute_names(String attribute_names) {
                this.attribute_names = attribute_names;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes to that list
             * show through getOptions.
             */
            public void setOptions(List<OptionsEntity> options) {
                this.options = options;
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

            public double getTotal() {
                return total;
            }

            public String getAttribute_names() {
                return attribute_names;
            }

            public String getAttribute() {
                return attribute;
            }

            public List<OptionsEntity> getOptions() {
                return options;
            }

            /**
             * One option group, carrying two identifiers (oid and the "_id"-mapped id), three
             * descriptive strings and a list of values. toString prints all six fields, expanding
             * values through ValuesEntity.toString.
             */
            public static class OptionsEntity implements Serializable {
                @Override
                public String toString() {
                    return "OptionsEntity{" +
                            "oid='" + oid + '\'' +
                            ", id='" + id + '\'' +
                            ", name='" + name + '\'' +
                            ", namekey='" + namekey + '\'' +
                            ", type='" + type + '\'' +
                            ", values=" + values +
                            '}';
                }

                private String oid;
                /**
                 * fastjson maps this field to the JSON key "_id", while oid keeps its own key, so
                 * an option carries two separate identifiers that callers must not confuse.
                 */
                @JSONField(name = "_id")
                private String id;
                private String name;
                private String namekey;
                private String type;
                private List<ValuesEntity> values;

                public void setOid(String oid) {
                    this.oid = oid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNamekey(String namekey) {
                    this.namekey = namekey;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Stores the given list reference; getValues returns that same object, null until
                 * set.
                 */
                public void setValues(List<ValuesEntity> values) {
                    this.values = values;
                }

                public String getOid() {
                    return oid;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNamekey() {
                    return namekey;
                }

                public String getType() {
                    return type;
                }

                public List<ValuesEntity> getValues() {
                    return values;
                }

                /**
                 * One value inside an option group. vid and the "_id"-mapped id identify it, num
                 * is an int count and price a double, both starting at 0 until set.
                 */
                public static class ValuesEntity implements Serializable {
                    private String vid;
                    private int num;
                    /**
                     * Also mapped to the JSON key "_id", the same mapping used on OptionsEntity
                     * and ProductEntity.
                     */
                    @JSONField(name = "_id")
                    private String id;
                    private String value;
                    private double price;

                    public void setVid(String vid) {
                        this.vid = vid;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public String getVid() {
                        return vid;
                    }

                    public int getNum() {
                        return num;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getValue() {
                        return value;
                    }

                    public double getPrice() {
                        return price;
                    }

                    @Override
                    public String toString() {
                        // Prints all five fields, quoting the three strings and leaving num and
                        // price unquoted.
                        return "ValuesEntity{" +
                                "vid='" + vid + '\'' +
                                ", num=" + num +
                                ", id='" + id + '\'' +
                                ", value='" + value + '\'' +
                                ", price=" + price +
                                '}';
                    }
                }
            }
        }

        /**
         * A record of the "_id"-mapped id, a name, four int point counters, an untyped
         * postage_manage, two double prices, an int usePoint, an int type and two URL strings.
         */
        public static class ProductEntity implements Serializable {

            /**
             * fastjson reads and writes this field under the key "_id"; the Java accessors still
             * use getId and setId.
             */
            @JSONField(name = "_id")
            private String id;
            private String name;
            /**
             * Four separate counters stored as given. None is derived from another here, so
             * keeping any sum consistent with its parts is up to whoever sets them.
             */
            private int points;
            private int points_admin;
            private int points_adminsum;
            private int pointssum;
            /**
             * Declared as Object, so it holds whatever value it is given, a nested structure
             * included. getPostage_manage returns it untyped, and callers must check its runtime
             * type before casting; toString prints it through that object's own toString.
             */
            private Object postage_manage;
            /**
             * price and sellprice are independent doubles, and this class enforces no relation
             * between them; either reads 0.0 when never set.
             */
            private double price;
            private double sellprice;
            private int usePoint;
            private int type;
            private String thumbnailUrl;
            private String url;

            public void setId(String id) {
                this.id = id;
            }

            public void setPostage_manage(Object postage_manage) {
                this.postage_manage = postage_manage;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSellprice(double sellprice) {
                this.sellprice = sellprice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPoints_adminsum(int points_adminsum) {
                this.points_adminsum = points_adminsum;
            }

            public void setPoints_admin(int points_admin) {
                this.points_admin = points_admin;
            }

            public void setPointssum(int pointssum) {
                this.pointssum = pointssum;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setUsePoint(int usePoint) {
                this.usePoint = usePoint;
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

            public Object getPostage_manage() {
                return postage_manage;
            }

            public double getPrice() {
                return price;
            }

            public double getSellprice() {
                return sellprice;
            }

            public String getName() {
                return name;
            }

            public int getPoints_adminsum() {
                return points_adminsum;
            }

            public int getPoints_admin() {
                return points_admin;
            }

            public int getPointssum() {
                return pointssum;
            }

            public int getPoints() {
                return points;
            }

            public int getUsePoint() {
                return usePoint;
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
                // Includes all thirteen fields, but in a different order from their declarations:
                // postage_manage, price and sellprice come before name and the point counters.
                return "ProductEntity{" +
                        "id='" + id + '\'' +
                        ", postage_manage=" + postage_manage +
                        ", price=" + price +
                        ", sellprice=" + sellprice +
                        ", name='" + name + '\'' +
                        ", points_adminsum=" + points_adminsum +
                        ", points_admin=" + points_admin +
                        ", pointssum=" + pointssum +
                        ", points=" + points +
                        ", usePoint=" + usePoint +
                        ", type=" + type +
                        ", thumbnailUrl='" + thumbnailUrl + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
