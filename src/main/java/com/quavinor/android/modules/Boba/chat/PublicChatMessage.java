package com.quavinor.android.modules.Boba.chat;

/**
 * One message of the live room's public chat: the sender's name, the text (gift tokens such as
 * "[鲜花]" included), the SDK's rich form of it and the time it arrived.
 */
public class PublicChatMessage {
    private String text;
    private String rich;
    private String sendUserName;
    private long time;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
