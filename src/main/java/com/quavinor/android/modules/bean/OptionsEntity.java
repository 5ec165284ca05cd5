/*
 * Describes one selectable option and its choices. An OptionsEntity has an id, a name, a type
 * string and a list of DetailsEntity choices, and each choice carries price, quantity and limit
 * numbers plus buyNum and isSelect, which a caller sets through their own setters. Both classes
 * implement Serializable so an option and its choices can be serialized together, and OptionType
 * lists two type strings, radio and checkbox.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * options
 */

public class OptionsEntity implements Serializable{

    private String optionId;
    private String name;
    private String type;
    /**
     * Serialized along with the option, so the list object must itself be serializable at run time
     * (ArrayList is); a null list serializes as null and toString prints details=null.
     */
    private List<DetailsEntity> details;

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "OptionsEntity{" +
                "optionId='" + optionId + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * Neither this class nor the outer one declares a serialVersionUID, so Java derives one from
     * the class shape. Adding or removing a field changes that value and makes copies serialized
     * earlier fail to read back.
     */
    public static class DetailsEntity implements Serializable{

        private String value;
        private double price;
        private int quantity;
        private String subtract;
        private int limitProduct;
        private int limitOrder;
        private String id;//detailId
        private int buyNum;   //购买数量
        /**
         * The getter is isSelect() and the setter is setSelect(), so bean-style tools see the
         * property as select, not isSelect.
         */
        private boolean isSelect;


        public void setValue(String value) {
            this.value = value;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSubtract(String subtract) {
            this.subtract = subtract;
        }

        public void setLimitProduct(int limitProduct) {
            this.limitProduct = limitProduct;
        }

        public void setLimitOrder(int limitOrder) {
            this.limitOrder = limitOrder;
        }

        public String getValue() {
            return value;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSubtract() {
            return subtract;
        }

        public int getLimitProduct() {
            return limitProduct;
        }

        public int getLimitOrder() {
            return limitOrder;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "DetailsEntity{" +
                    "value='" + value + '\'' +
                    ", price=" + price +
                    ", quantity=" + quantity +
                    ", subtract='" + subtract + '\'' +
                    ", limitProduct=" + limitProduct +
                    ", limitOrder=" + limitOrder +
                    ", id='" + id + '\'' +
                    ", buyNum=" + buyNum +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }

    /**
     * The type field is a plain String, so code that compares it with these constants must use
     * getValue(). For example, OptionType.RADIO.getValue() gives "radio", and String.equals is
     * case-sensitive.
     */
    public enum OptionType {
        RADIO("radio"),
        CHECKBOX("checkbox");

        private String value;

        OptionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
