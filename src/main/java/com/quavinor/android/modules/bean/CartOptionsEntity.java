/*
 * A plain option record with a string optionId and two ints, productOptionId and buyNum. Unlike
 * the request beans here, it neither extends a base class nor implements Serializable.
 */
package com.quavinor.android.modules.bean;

public class CartOptionsEntity {

    private String optionId;
    private int productOptionId;
    private int buyNum;

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setProductOptionId(int productOptionId) {
        this.productOptionId = productOptionId;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getOptionId() {
        return optionId;
    }

    public int getProductOptionId() {
        return productOptionId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    @Override
    public String toString() {
        // Only optionId is quoted; the two ints print bare and read 0 if they were never set.
        return "CartOptionsEntity{" +
                "optionId='" + optionId + '\'' +
                ", productOptionId=" + productOptionId +
                ", buyNum=" + buyNum +
                '}';
    }
}
