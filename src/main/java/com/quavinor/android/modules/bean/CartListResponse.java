/*
 * Holds the user's cart rows as the server sends them. Each row is a product with its chosen
 * attributes, its count and its total, plus two client flags for selection and editing. Rows start
 * selected, so a freshly built cart counts every row until the user unticks one.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The user's cart.
 */
public class CartListResponse extends BaseResponse {
    /**
     * Null when the reply has no data field.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One cart row: the product, the chosen attributes and number, and the row's selection and edit
     * state.
     */
    public static class DataEntity {
        private String id;
        /**
         * buyNum and perMaxNum are plain ints. Nothing here keeps buyNum at or below perMaxNum, so
         * whoever changes the count must check that limit.
         */
        private int buyNum;
        private int perMaxNum;
        /**
         * The row total is kept as sent. It is not recomputed from the price and buyNum here, so
         * changing buyNum leaves it stale until it is set again.
         */
        private double total;
        private String productDetail;
        /**
         * Availability is text rather than a boolean, so compare its value as a string.
         */
        private String isAvailable;
        private ProductEntity product;
        /**
         * Set by callers. Nothing here keeps it in step with the row's place in the list, so
         * update it when rows move or are removed.
         */
        private int position;
        /**
         * Starts true, so each new row counts as selected. The editing flag below starts false.
         */
        private boolean selected = true;
        private boolean editing;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getPerMaxNum() {
            return perMaxNum;
        }

        public void setPerMaxNum(int perMaxNum) {
            this.perMaxNum = perMaxNum;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getProductDetail() {
            return productDetail;
        }

        public void setProductDetail(String productDetail) {
            this.productDetail = productDetail;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public ProductEntity getProduct() {
            return product;
        }

        public void setProduct(ProductEntity product) {
            this.product = product;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isEditing() {
            return editing;
        }

        public void setEditing(boolean editing) {
            this.editing = editing;
        }

        /**
         * The product in a cart row.
         */
        public static class ProductEntity {
            private String name;
            private String thumbnailUrl;
            private double price;
            /**
             * The product carries two prices, price and priceKks, both doubles. Which one a screen
             * shows is left to the caller.
             */
            private double priceKks;
            private String toOpenUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPriceKks() {
                return priceKks;
            }

            public void setPriceKks(double priceKks) {
                this.priceKks = priceKks;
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
