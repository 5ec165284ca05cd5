/*
 * Holds the payload of a response as fastjson fills it: one DataEntity containing a list of
 * products and a list of movies, beside whatever BaseResponse declares. Each JSON array element
 * becomes one ProductsEntity or MoviesEntity, and callers walk those lists through the getters.
 * Every class here only stores and returns values; nothing converts dates, checks prices or fills
 * defaults, so absent keys leave null, 0, 0.0 or false.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class FeatureDetailResponse extends BaseResponse {

    /**
     * A missing or null data key leaves this null, so callers of getData must check it before
     * asking for products or movies.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returns the stored DataEntity itself, not a copy.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Wraps the two lists; neither list depends on the other, so a response may fill one, both or
     * neither.
     */
    public static class DataEntity {
        /**
         * Each list is null when its key is absent and empty when its array is empty; the setters
         * keep the given list reference.
         */
        private List<ProductsEntity> products;
        private List<MoviesEntity> movies;

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public void setMovies(List<MoviesEntity> movies) {
            this.movies = movies;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        public List<MoviesEntity> getMovies() {
            return movies;
        }

        public static class ProductsEntity {
            private String product;
            private String name;
            /**
             * type and status are raw ints with no mapping in this class.
             */
            private int type;
            private String description;
            private int status;
            /**
             * price and sellprice are independent doubles; nothing here compares them or derives
             * one from the other.
             */
            private double price;
            private double sellprice;
            /**
             * The four date fields are raw strings from the JSON; nothing here parses them or
             * checks that date_available comes before date_unavailable.
             */
            private String date_added;
            private String date_modified;
            private String date_available;
            private String date_unavailable;
            /**
             * Both image fields are URL strings stored as received; nothing here loads or checks
             * them.
             */
            private String imageThumbnailUrl;
            private String imageUrl;
            private String affiliate_product_id;
            /**
             * A missing hasCoupon key leaves false, the same as an explicit false.
             */
            private boolean hasCoupon;//是否有可用改产品的优惠券

            public void setProduct(String product) {
                this.product = product;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSellprice(double sellprice) {
                this.sellprice = sellprice;
            }

            public void setDate_added(String date_added) {
                this.date_added = date_added;
            }

            public void setDate_modified(String date_modified) {
                this.date_modified = date_modified;
            }

            public void setDate_available(String date_available) {
                this.date_available = date_available;
            }

            public void setDate_unavailable(String date_unavailable) {
                this.date_unavailable = date_unavailable;
            }

            public void setImageThumbnailUrl(String imageThumbnailUrl) {
                this.imageThumbnailUrl = imageThumbnailUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setAffiliate_product_id(String affiliate_product_id) {
                this.affiliate_product_id = affiliate_product_id;
            }

            public void setHasCoupon(boolean hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            public String getProduct() {
                return product;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getDescription() {
                return description;
            }

            public int getStatus() {
                return status;
            }

            public double getPrice() {
                return price;
            }

            public double getSellprice() {
                return sellprice;
            }

            public String getDate_added() {
                return date_added;
            }

            public String getDate_modified() {
                return date_modified;
            }

            public String getDate_available() {
                return date_available;
            }

            public String getDate_unavailable() {
                return date_unavailable;
            }

            public String getImageThumbnailUrl() {
                return imageThumbnailUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAffiliate_product_id() {
                return affiliate_product_id;
            }

            /**
             * Named with the is prefix, so fastjson and other bean tools read the property as
             * hasCoupon.
             */
            public boolean isHasCoupon() {
                return hasCoupon;
            }
        }

        /**
         * One movie entry, filled from same-named JSON keys; it only stores values and, like
         * ProductsEntity, declares no toString, so printing it gives Object's default
         * class-and-hash text.
         */
        public static class MoviesEntity {
            private String path;
            private String media_name;
            private String descr;
            /**
             * The three date strings are kept as received, with no parsing or check that the start
             * precedes the end.
             */
            private String date_start_time;
            private String date_end_time;
            private String date_create;
            /**
             * price is an int here, unlike the double price and sellprice of ProductsEntity.
             */
            private int price;
            private String user_id;
            /**
             * pay_type and type are strings here, while ProductsEntity keeps type as an int.
             */
            private String pay_type;
            private String type;
            /**
             * concession and product_concession are separate ints; nothing here relates them to
             * price.
             */
            private int concession;
            private String copyrightmulti_id;
            private int product_concession;
            /**
             * picturepath and path are separate strings; nothing here resolves them into URLs or
             * files.
             */
            private String picturepath;
            /**
             * scan_code_num and live_number are plain ints that read 0 when their keys are absent.
             */
            private int scan_code_num;
            private int live_number;

            /**
             * The getter and setter for live_number sit ahead of the others; member order has no
             * effect on how fastjson maps the fields.
             */
            public int getLive_number() {
                return live_number;
            }

            public void setLive_number(int live_number) {
                this.live_number = live_number;
            }

            public void setConcession(int concession) {
                this.concession = concession;
            }

            public void setCopyrightmulti_id(String copyrightmulti_id) {
                this.copyrightmulti_id = copyrightmulti_id;
            }

            public void setScan_code_num(int scan_code_num) {
                this.scan_code_num = scan_code_num;
            }

            public void setProduct_concession(int product_concession) {
                this.product_concession = product_concession;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setPicturepath(String picturepath) {
                this.picturepath = picturepath;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setDate_create(String date_create) {
                this.date_create = date_create;
            }

            public void setDate_start_time(String date_start_time) {
                this.date_start_time = date_start_time;
            }

            public void setDate_end_time(String date_end_time) {
                this.date_end_time = date_end_time;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setMedia_name(String media_name) {
                this.media_name = media_name;
            }

            public int getConcession() {
                return concession;
            }

            public String getCopyrightmulti_id() {
                return copyrightmulti_id;
            }

            public int getScan_code_num() {
                return scan_code_num;
            }

            public int getProduct_concession() {
                return product_concession;
            }

            public String getType() {
                return type;
            }

            public String getDescr() {
                return descr;
            }

            public String getPath() {
                return path;
            }

            public String getPicturepath() {
                return picturepath;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getDate_create() {
                return date_create;
            }

            public String getDate_start_time() {
                return date_start_time;
            }

            public String getDate_end_time() {
                return date_end_time;
            }

            public int getPrice() {
                return price;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getMedia_name() {
                return media_name;
            }
        }
    }
}
