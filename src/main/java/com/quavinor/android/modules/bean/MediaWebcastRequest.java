/*
 * Has the same shape as the show request, but with a room identifier in place of the third id.
 * Values go in through the constructor or setters and come out through the getters or toString.
 */
package com.quavinor.android.modules.bean;

public class MediaWebcastRequest extends BaseRequest {

    private String mediaId;
    private String affiliateUserId;
    private String roomId;

    public MediaWebcastRequest(String mediaId, String affiliateUserId, String roomId) {
        this.mediaId = mediaId;
        this.affiliateUserId = affiliateUserId;
        this.roomId = roomId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getAffiliateUserId() {
        return affiliateUserId;
    }

    public void setAffiliateUserId(String affiliateUserId) {
        this.affiliateUserId = affiliateUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Fields print in reverse declaration order with roomId first, so ("5", "u1", "r9") gives
        // MediaWebcastRequest{roomId='r9', affiliateUserId='u1', mediaId='5'}.
        return "MediaWebcastRequest{" +
                "roomId='" + roomId + '\'' +
                ", affiliateUserId='" + affiliateUserId + '\'' +
                ", mediaId='" + mediaId + '\'' +
                '}';
    }
}
