/*
 * Describes a response whose data object bundles a product, one cart entry, the option list chosen
 * for that entry and the full option list. It extends BaseResponse and adds only that data object.
 * The accessors only store and return references. Each toString calls the nested values' own
 * toString, so printing the response walks down through the product, the cart and both lists.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class CartDetailResponse extends BaseResponse{
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CartDetailResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {
        private ProductBean product;

        private CartEntity cart;

        /**
         * cartOptions holds ProductPropertyJsonRequest elements while allOptions holds
         * OptionsEntity elements, and the two are set separately, so either list may be null while
         * the other is filled.
         */
        private List<ProductPropertyJsonRequest> cartOptions;

        private List<OptionsEntity> allOptions;

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public void setCart(CartEntity cart) {
            this.cart = cart;
        }

        public ProductBean getProduct() {
            return product;
        }

        public CartEntity getCart() {
            return cart;
        }

        public void setCartOptions(List<ProductPropertyJsonRequest> cartOptions) {
            this.cartOptions = cartOptions;
        }

        public void setAllOptions(List<OptionsEntity> allOptions) {
            this.allOptions = allOptions;
        }

        public List<ProductPropertyJsonRequest> getCartOptions() {
            return cartOptions;
        }

        public List<OptionsEntity> getAllOptions() {
            return allOptions;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "product=" + product +
                    ", cart=" + cart +
                    ", cartOptions=" + cartOptions +
                    ", allOptions=" + allOptions +
                    '}';
        }

        /**
         * One cart line: buyNum is an int that reads 0 if it is never set, while id and
         * productAttributeId are strings that read null.
         */
        public static class CartEntity {
            private int buyNum;
            private String id;
            private String productAttributeId;

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setProductAttributeId(String productAttributeId) {
                this.productAttributeId = productAttributeId;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public String getId() {
                return id;
            }

            public String getProductAttributeId() {
                return productAttributeId;
            }

            @Override
            public String toString() {
                // id and productAttributeId are printed without quotes, so a null prints as the
                // bare word null.
                return "CartEntity{" +
                        "buyNum=" + buyNum +
                        ", id=" + id +
                        ", productAttributeId=" + productAttributeId +
                        '}';
            }
        }

    }
}
