/*
 * Wraps a page of followed stores: the reply's data is a page type typed to the nested store rows.
 * Each row holds a store's id, name, description, two counts and a list of product previews, each
 * preview with a thumbnail and an address.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * One page of the stores that the user follows.
 */
public class StoreAttentionResponse extends BaseResponse {
    /**
     * Null until setData runs; items and paging come from the parent page type.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of stores.
     */
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One store with its counts and some products.
         */
        public static class ResultsEntity {
            /**
             * The store list reply's store rows extend this type, so adding, renaming or removing
             * a field here changes those rows too.
             */
            private String id;
            private String name;
            private String description;
            /**
             * Both counts are strings, so adding or sorting them needs a parse first; as text,
             * "10" sorts before "9".
             */
            private String scanNum;
            private String attenNum;
            /**
             * Holds the caller's list itself and is null until set, so readers should allow for
             * both a null and an empty list.
             */
            private List<ProductsEntity> products;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getScanNum() {
                return scanNum;
            }

            public void setScanNum(String scanNum) {
                this.scanNum = scanNum;
            }

            public String getAttenNum() {
                return attenNum;
            }

            public void setAttenNum(String attenNum) {
                this.attenNum = attenNum;
            }

            public List<ProductsEntity> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsEntity> products) {
                this.products = products;
            }

            /**
             * A product of the store.
             */
            public static class ProductsEntity {
                /**
                 * Both are plain strings returned as set; neither address is parsed or checked
                 * here.
                 */
                private String thumbnailUrl;
                private String toOpenUrl;

                public String getThumbnailUrl() {
                    return thumbnailUrl;
                }

                public void setThumbnailUrl(String thumbnailUrl) {
                    this.thumbnailUrl = thumbnailUrl;
                }

                public String getToOpenUrl() {
                    return toOpenUrl;
                }

                public void setToOpenUrl(String toOpenUrl) {
                    this.toOpenUrl = toOpenUrl;
                }
            }
        }
    }
}
