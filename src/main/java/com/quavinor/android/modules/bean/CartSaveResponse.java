/*
 * Adds the saved cart entry to the shared response type as one data object; toString prints it
 * through that object's own toString.
 */
package com.quavinor.android.modules.bean;

/**
 *
 * 用途：购物车加入商品结果的实体类
 */
public class CartSaveResponse extends BaseResponse {

    private ProductsEntity data;

    public void setData(ProductsEntity data) {
        this.data = data;
    }

    public ProductsEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CartSaveResponse{" +
                "data=" + data +
                '}';
    }
}
