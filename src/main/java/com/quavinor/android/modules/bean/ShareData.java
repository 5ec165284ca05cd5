/*
 * Gathers what one share action needs, namely a title, text, a link, a remote image address and a
 * local image resource id, as a plain bean whose values are set and read directly.
 */
package com.quavinor.android.modules.bean;

/**
 * What a share sends: title, text, link and picture.
 */
public class ShareData {
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    /**
     * An int resource id that defaults to 0 until set; nothing here chooses between it and
     * imageUrl.
     */
    private int imageRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
