/*
 * Builds the request body for a postage query: an address id plus a list of product id and
 * quantity pairs, matching the shape in the class comment. Callers fill it through setters before
 * it is serialized, and toString nests each item's own string.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * {"addressId": "",  // 地址ID
 "products": [{
 "id": "",      // 产品ID
 "num": 1       // 产品数量
 }]
 */
public class PostageJsonRequest implements Serializable {

    private String addressId;
    private List<ProductsEntity> products;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public String getAddressId() {
        return addressId;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return "PostageJsonRequest{" +
                "addressId='" + addressId + '\'' +
                ", products=" + products +
                '}';
    }

    /**
     * This nested type shadows the top-level ProductsEntity inside this class, so code elsewhere
     * must name it PostageJsonRequest.ProductsEntity to get this id-and-count pair.
     */
    public static class ProductsEntity implements Serializable {
        private String id;
        /**
         * Defaults to 0 unless set; the shape in the class comment uses 1 per item.
         */
        private int num;

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        @Override
        public String toString() {
            return "ProductsEntity{" +
                    "id='" + id + '\'' +
                    ", num=" + num +
                    '}';
        }
    }
}
