/*
 * Groups the cart by store for an expandable list. The store's id and name head the group and its
 * products form the children. Two flags hold the group's check state and whether the group is
 * being edited. Both flags start false.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * A store's group in the expandable cart list, with its products and its selection and edit state.
 */
public class CartListItem {
    private String id;
    private String name;
    private List<ProductsEntity> products;
    private boolean groupSelected;
    private boolean isEditing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public boolean isGroupSelected() {
        return groupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        this.groupSelected = groupSelected;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }
}
