/*
 * Serializable holder for one card's display values: an id, a name, a description, two URL strings
 * and three fields named with Num. Every field, the Num fields included, is a String. A value such
 * as productNum must be parsed before arithmetic and may hold any text or null. This class never
 * converts or checks it.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

public class MaDianCardData implements Serializable {
    private String madianId;
    private String erweimaUrl;
    private String madianName;
    /**
     * guanzhuNum, productNum and saomaNum are strings here, while JingxuanItem keeps productNum as
     * an int, so moving a value between them needs conversion.
     */
    private String guanzhuNum;
    private String productNum;
    private String saomaNum;
    private String madianDesc;
    private String toOpenUrl;

    public String getMadianId() {
        return madianId;
    }

    public void setMadianId(String madianId) {
        this.madianId = madianId;
    }

    public String getErweimaUrl() {
        return erweimaUrl;
    }

    public void setErweimaUrl(String erweimaUrl) {
        this.erweimaUrl = erweimaUrl;
    }

    public String getMadianName() {
        return madianName;
    }

    public void setMadianName(String madianName) {
        this.madianName = madianName;
    }

    public String getGuanzhuNum() {
        return guanzhuNum;
    }

    public void setGuanzhuNum(String guanzhuNum) {
        this.guanzhuNum = guanzhuNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getSaomaNum() {
        return saomaNum;
    }

    public void setSaomaNum(String saomaNum) {
        this.saomaNum = saomaNum;
    }

    public String getMadianDesc() {
        return madianDesc;
    }

    public void setMadianDesc(String madianDesc) {
        this.madianDesc = madianDesc;
    }

    public String getToOpenUrl() {
        return toOpenUrl;
    }

    public void setToOpenUrl(String toOpenUrl) {
        this.toOpenUrl = toOpenUrl;
    }

    @Override
    public String toString() {
        // Wraps every field in single quotes, so numbers appear as quoted strings too; unset
        // fields print as 'null'.
        return "MaDianCardData{" +
                "madianId='" + madianId + '\'' +
                ", erweimaUrl='" + erweimaUrl + '\'' +
                ", madianName='" + madianName + '\'' +
                ", guanzhuNum='" + guanzhuNum + '\'' +
                ", productNum='" + productNum + '\'' +
                ", saomaNum='" + saomaNum + '\'' +
                ", madianDesc='" + madianDesc + '\'' +
                ", toOpenUrl='" + toOpenUrl + '\'' +
                '}';
    }
}
