/*
 * Carries three identifiers for a media request as a BaseRequest subtype. The constructor fills
 * all three, the setters let a caller change any one of them later, and toString prints them in
 * declaration order for logging.
 */
package com.quavinor.android.modules.bean;

public class MediaShowRequest extends BaseRequest {

    private String mediaId;
    private String affiliateUserId;
    private String fbfMediaId;

    /**
     * Stores each argument as given with no checks, so a null stays null and toString then prints
     * it as mediaId='null'.
     */
    public MediaShowRequest(String mediaId, String affiliateUserId, String fbfMediaId) {
        this.mediaId = mediaId;
        this.affiliateUserId = affiliateUserId;
        this.fbfMediaId = fbfMediaId;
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

    public String getFbfMediaId() {
        return fbfMediaId;
    }

    public void setFbfMediaId(String fbfMediaId) {
        this.fbfMediaId = fbfMediaId;
    }

    @Override
    public String toString() {
        return "MediaShowRequest{" +
                "mediaId='" + mediaId + '\'' +
                ", affiliateUserId='" + affiliateUserId + '\'' +
                ", fbfMediaId='" + fbfMediaId + '\'' +
                '}';
    }
}
