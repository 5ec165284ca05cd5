/*
 * Holds the values one product popup needs as a Serializable bean, so an instance can be written
 * and read whole through Java serialization, as long as the nested attribute and option types are
 * serializable too. Every field is set and read directly, with no checks linking one to another.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the attribute popup shows of a product: name, picture, price, stock, its attribute and
 * options, the number to buy and the limit.
 */
public class ProductAttrBean implements Serializable {
    private String name;
    private String image;
    private String priceKks;
    /**
     * Stock is kept as text, unlike the int counts below, so comparing it with buyNum needs the
     * caller to parse it first.
     */
    private String quantity;
    /**
     * Both counts default to 0 until set, and nothing here keeps buyNum at or under perMaxNum, so
     * any such limit must be enforced by the caller.
     */
    private int buyNum;
    private int perMaxNum;
    private AttributeEntity attribute;
    /**
     * Holds the caller's list itself and is null until set, so readers must allow for a missing
     * list.
     */
    private List<OptionsEntity> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPriceKks() {
        return priceKks;
    }

    public void setPriceKks(String priceKks) {
        this.priceKks = priceKks;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public AttributeEntity getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeEntity attribute) {
        this.attribute = attribute;
    }

    public List<OptionsEntity> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsEntity> options) {
        this.options = options;
    }
}
