/*
 * Holds a response whose data object carries an address id and a list of products, each with a
 * cart id, a quantity and a postage amount, alongside whatever BaseResponse holds. Every accessor
 * only stores or returns a field, with no check or copy. The toString methods nest, so printing
 * the response prints the data entity and then each product in turn.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class  AddressPostageResponse extends BaseResponse{

    /**
     * Stays null until setData is called; toString then prints data=null rather than failing.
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
        return "AddressPostageResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {
        /**
         * A primitive int, so an address id that was never set reads 0.
         */
        private int addressId;

        private List<ProductsEntity> products;

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public int getAddressId() {
            return addressId;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "addressId=" + addressId +
                    ", products=" + products +
                    '}';
        }

        public static class ProductsEntity {
            private String cartId;
            private int num;
            /**
             * Held as a double, so a postage such as 0.1 is stored as the nearest binary value,
             * not exactly.
             */
            private double postage;

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPostage(double postage) {
                this.postage = postage;
            }

            public String getCartId() {
                return cartId;
            }

            public int getNum() {
                return num;
            }

            public double getPostage() {
                return postage;
            }

            @Override
            public String toString() {
                return "ProductsEntity{" +
                        "cartId=" + cartId +
                        ", num=" + num +
                        ", postage=" + postage +
                        '}';
            }
        }
    }
}
