/*
 * Describes one product attribute and its choices. Each choice carries its own price and stock and
 * a selected flag, so the chosen detail supplies the price and quantity that go with it. Both
 * classes are Serializable, so an attribute and all its choices can be passed whole in an Intent
 * or Bundle.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product attribute, such as a colour, with its choices.
 */
public class AttributeEntity implements Serializable {
    private String name;
    private List<DetailsEntity> details;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    /**
     * One choice of the attribute, its price and stock, and whether it is chosen.
     */
    public static class DetailsEntity implements Serializable {
        private String id;
        private String value;
        /**
         * The price is a double, so sums carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. Round the value before showing a total.
         */
        private double price;
        private int quantity;
        /**
         * Starts false. Nothing here keeps only one choice selected, so a caller that allows a
         * single choice must clear the others.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
