/*
 * Carries a list of entries, each a DataEntity with titles, links, counters and its own list of
 * linked products. Each level is filled through setters and read through getters. toString nests,
 * so printing the response prints every entry and every product inside it.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class RecommendsPasswordResponse extends BaseResponse {

    /**
     * Null until set, so a reply without data leaves getData() returning null rather than an empty
     * list.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Relies on List.toString, which calls DataEntity.toString and in turn
        // ProductsEntity.toString for each element.
        return "RecommendsPasswordResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataEntity {
        /**
         * Defaults to 0 when absent, the same as an explicit 0.
         */
        private int type;
        private String title;
        private String title2;
        /**
         * Kept as the raw string; no date parsing happens in this class.
         */
        private String gmtCreated;
        private String thumbnailUrl;
        private String url;
        private String toOpenUrl;
        /**
         * scanNum and attenNum are int counters that read 0 when absent.
         */
        private int scanNum;
        private int attenNum;
        /**
         * Inside DataEntity this ProductsEntity resolves to the nested class below, not the
         * top-level ProductsEntity in the same package, so the two can't be mixed in this list.
         */
        private List<ProductsEntity> products;

        public void setType(int type) {
            this.type = type;
        }

        /**
         * title and title2 are separate fields with no fallback between them, and either may be
         * null.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setToOpenUrl(String toOpenUrl) {
            this.toOpenUrl = toOpenUrl;
        }

        public void setScanNum(int scanNum) {
            this.scanNum = scanNum;
        }

        public void setAttenNum(int attenNum) {
            this.attenNum = attenNum;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle2() {
            return title2;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getToOpenUrl() {
            return toOpenUrl;
        }

        public int getScanNum() {
            return scanNum;
        }

        public int getAttenNum() {
            return attenNum;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        @Override
        public String toString() {
            // Puts the nested products list last, so a long list makes the string long.
            return "DataEntity{" +
                    "type=" + type +
                    ", title='" + title + '\'' +
                    ", title2='" + title2 + '\'' +
                    ", gmtCreated='" + gmtCreated + '\'' +
                    ", thumbnailUrl='" + thumbnailUrl + '\'' +
                    ", url='" + url + '\'' +
                    ", toOpenUrl='" + toOpenUrl + '\'' +
                    ", scanNum=" + scanNum +
                    ", attenNum=" + attenNum +
                    ", products=" + products +
                    '}';
        }

        /**
         * Static nested class; outside code refers to it as
         * RecommendsPasswordResponse.DataEntity.ProductsEntity.
         */
        public static class ProductsEntity {
            /**
             * Each product here is a flat record of strings and two int prices. product is a plain
             * String here, not the nested ProductEntity object used in ProductsEntity.java.
             */
            private String store_code_id;
            private String affiliate_product;
            private String product;
            private String name;
            /**
             * price and sellprice are int here but double in ProductsEntity.ProductEntity, so
             * mixing values from the two types needs widening or a cast. Int division such as 7 /
             * 2 gives 3.
             */
            private int price;
            private int sellprice;
            private String thumbnailUrl;
            private String url;

            public void setStore_code_id(String store_code_id) {
                this.store_code_id = store_code_id;
            }

            public void setAffiliate_product(String affiliate_product) {
                this.affiliate_product = affiliate_product;
            }

            public void setProduct(String product) {
                this.product = product;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSellprice(int sellprice) {
                this.sellprice = sellprice;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStore_code_id() {
                return store_code_id;
            }

            public String getAffiliate_product() {
                return affiliate_product;
            }

            public String getProduct() {
                return product;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getSellprice() {
                return sellprice;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public String toString() {
                // Quotes the strings and prints both prices as bare ints, e.g. price=100.
                return "ProductsEntity{" +
                        "store_code_id='" + store_code_id + '\'' +
                        ", affiliate_product='" + affiliate_product + '\'' +
                        ", product='" + product + '\'' +
                        ", name='" + name + '\'' +
                        ", price=" + price +
                        ", sellprice=" + sellprice +
                        ", thumbnailUrl='" + thumbnailUrl + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
