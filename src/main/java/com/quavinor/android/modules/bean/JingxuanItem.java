/*
 * Holds one listed item as a Serializable holder: titles, a description, counters, links and an
 * attached product list, with plain setters and getters. Writing an instance with Java
 * serialization succeeds only when the objects held in products and movie are themselves
 * serializable at run time. No method computes anything. toString prints every field, including
 * the nested product list.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

public class JingxuanItem implements Serializable{

    /**
     * id and type are int, so unset values read 0 rather than null.
     */
    private int id;
    private int type;
    private String title;
    private String title2;
    private String details;
    /**
     * Stored on its own; it is not derived from or checked against the size of products.
     */
    private int productNum;
    private String password;
    /**
     * Kept as a long, unlike the string timestamps on other types in this package; unset, it reads
     * 0. This class does not fix its unit.
     */
    private long gmtCreated;
    private String toOpenUrl;
    private String thumbnailUrl;
    private String url;
    /**
     * Typed Object, so this class places no limit on what it holds. Callers of getMovie must cast,
     * and the cast fails at run time if the actual type differs.
     */
    private Object movie;
    /**
     * scanNum and attenNum are plain int counters with no sign or upper-bound check here.
     */
    private int scanNum;
    private int attenNum;
    /**
     * Stored by reference and may be null if setProducts is never called.
     */
    private List<ProductsRecycler> products;


    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setToOpenUrl(String toOpenUrl) {
        this.toOpenUrl = toOpenUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMovie(Object movie) {
        this.movie = movie;
    }

    public void setScanNum(int scanNum) {
        this.scanNum = scanNum;
    }

    public void setAttenNum(int attenNum) {
        this.attenNum = attenNum;
    }

    public void setProducts(List<ProductsRecycler> products) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list appear
        // in getProducts.
        this.products = products;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public String getDetails() {
        return details;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getPassword() {
        return password;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public String getToOpenUrl() {
        return toOpenUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public Object getMovie() {
        return movie;
    }

    public int getScanNum() {
        return scanNum;
    }

    public int getAttenNum() {
        return attenNum;
    }

    public List<ProductsRecycler> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        // Prints products through List.toString, so each ProductsRecycler's own toString decides
        // how the items look.
        return "JingxuanItem{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", title2='" + title2 + '\'' +
                ", details='" + details + '\'' +
                ", productNum=" + productNum +
                ", password='" + password + '\'' +
                ", gmtCreated=" + gmtCreated +
                ", toOpenUrl='" + toOpenUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", url='" + url + '\'' +
                ", movie=" + movie +
                ", scanNum=" + scanNum +
                ", attenNum=" + attenNum +
                ", products=" + products +
                '}';
    }
}
