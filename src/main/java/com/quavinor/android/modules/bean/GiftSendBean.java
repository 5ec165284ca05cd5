package com.quavinor.android.modules.bean;

/**
 * A gift sent in a live show, as it is shown: who sent it, which and how many.
 */
public class GiftSendBean {
    private String username;
    private String giftName;
    private int giftResId;
    private int giftNum;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftResId() {
        return giftResId;
    }

    public void setGiftResId(int giftResId) {
        this.giftResId = giftResId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
