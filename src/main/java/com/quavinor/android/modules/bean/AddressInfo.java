package com.quavinor.android.modules.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One row of the city database: a province, city or area with its key, name and the key of the row
 * above it.
 */
public class AddressInfo implements IPickerViewData {
    private int id;
    private String key;
    private String value;
    private String father;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    /**
     * The name that the city picker shows.
     */
    public String getPickerViewText() {
        return value;
    }
}
