/*
 * Request parameters that pair a product id with a store code id. The only constructor takes both,
 * and no no-argument constructor is declared, so an instance cannot be made without passing them,
 * though either may be null and the setters can replace them later.
 */
package com.quavinor.android.modules.bean;

/**
 * desc.门店信息列表请求参数
 */
public class ProductStoreCodeRequest  extends BaseRequest{

    private String productId;
    private String storeCodeId;

    public ProductStoreCodeRequest(String productId, String storeCodeId) {
        this.productId = productId;
        this.storeCodeId = storeCodeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStoreCodeId() {
        return storeCodeId;
    }

    public void setStoreCodeId(String storeCodeId) {
        this.storeCodeId = storeCodeId;
    }

    @Override
    public String toString() {
        // Each id is quoted, so a null id shows as productId='null'.
        return "ProductStoreCodeRequest{" +
                "productId='" + productId + '\'' +
                ", storeCodeId='" + storeCodeId + '\'' +
                '}';
    }
}
