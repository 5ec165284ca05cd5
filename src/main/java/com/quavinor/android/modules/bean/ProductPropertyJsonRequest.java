/*
 * Carries one product option choice with its option ids and a quantity, all as Strings set and
 * read through plain accessors. It has no toString of its own, so printing it shows only the class
 * name and hash code.
 */
package com.quavinor.android.modules.bean;

public class ProductPropertyJsonRequest {
    private String productOptionId;
    private String optionId;
    private String buyNum;

    public void setProductOptionId(String productOptionId) {
        this.productOptionId = productOptionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getProductOptionId() {
        return productOptionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getBuyNum() {
        return buyNum;
    }
}
