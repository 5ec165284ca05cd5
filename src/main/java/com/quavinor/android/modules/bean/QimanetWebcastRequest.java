/*
 * Carries three strings (channel type, room id and keys) that the only constructor requires and
 * that setters can replace later. No argument is checked, so a null is stored as given and
 * toString prints it as 'null'.
 */
package com.quavinor.android.modules.bean;

/**
 * 奇满网 webcast 数据请求
 */

public class QimanetWebcastRequest extends BaseRequest {

    private String channelType;
    private String roomId;
    private String keys;

    public QimanetWebcastRequest(String channelType, String roomId, String keys) {
        this.channelType = channelType;
        this.roomId = roomId;
        this.keys = keys;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        return "QimanetWebcastRequest{" +
                "channelType='" + channelType + '\'' +
                ", roomId='" + roomId + '\'' +
                ", keys='" + keys + '\'' +
                '}';
    }
}
