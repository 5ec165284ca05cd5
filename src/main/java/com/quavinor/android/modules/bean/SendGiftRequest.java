/*
 * Describes one gift being sent in a room: which room, which gift, how many, the points used and
 * the two user ids involved. Instances are normally built fully through the constructor, and each
 * field also has a setter and a getter. Counts and points are kept as text, so any check or
 * arithmetic on them needs a parse first.
 */
package com.quavinor.android.modules.bean;

/**
 * userId
 * pointUsedOne
 * presentUserId
 * giftNum
 * giftName
 * roomId
 */

public class SendGiftRequest extends BaseRequest{
    private String roomId;
    private String giftName;
    private String giftNum;
    private String pointUsedOne;
    private String userId;
    private String presentUserId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setPointUsedOne(String pointUsedOne) {
        this.pointUsedOne = pointUsedOne;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPresentUserId(String presentUserId) {
        this.presentUserId = presentUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getPointUsedOne() {
        return pointUsedOne;
    }

    public String getUserId() {
        return userId;
    }

    public String getPresentUserId() {
        return presentUserId;
    }

    /**
     * All six parameters are Strings, so the compiler cannot catch swapped arguments. The order
     * here (roomId, giftName, giftNum, pointUsedOne, userId, presentUserId) differs from the list
     * in the class comment.
     */
    public SendGiftRequest(String roomId, String giftName, String giftNum, String pointUsedOne, String userId, String presentUserId) {
        this.roomId = roomId;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.pointUsedOne = pointUsedOne;
        this.userId = userId;
        this.presentUserId = presentUserId;
    }

    @Override
    public String toString() {
        // Fields appear in the reverse of their declaration order, starting with presentUserId and
        // ending with roomId.
        return "SendGiftRequest{" +
                "presentUserId='" + presentUserId + '\'' +
                ", userId='" + userId + '\'' +
                ", pointUsedOne='" + pointUsedOne + '\'' +
                ", giftNum='" + giftNum + '\'' +
                ", giftName='" + giftName + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
