/*
 * A plain record of one area's postcode row from the city database, with no behaviour beyond
 * storing and returning its four fields.
 */
package com.quavinor.android.modules.bean;

/**
 * The postcode of an area, from the city database.
 */
public class ZipcodeInfo {
    /**
     * An int, so an absent id reads as 0.
     */
    private int id;
    private String areaid;
    private String zip;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
