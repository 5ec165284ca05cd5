package com.quavinor.android.modules.bean;

/**
 * A gift that a viewer can send in a live show: its name, picture and price in points.
 */
public class GiftBean {
    private String name;
    private int resId;
    private int point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
