/*
 * Holds one message of a live room's group chat as plain String fields, with no checks.
 */
package com.quavinor.android.modules.bean;

/**
 * A message of a live room's group chat: its type, sender, text, and for gifts the amount.
 */
public class LiveMsg {
    /**
     * msgType is a free String; this class does not limit it to any set of values.
     */
    private String msgType;
    private String nickName;
    private String msgTxt;
    private String postId;
    /**
     * The amount is kept as a String rather than a number, so a caller that needs arithmetic must
     * parse it and handle null or non-numeric text.
     */
    private String amount;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMsgTxt() {
        return msgTxt;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
