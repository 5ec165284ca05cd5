/*
 * Request carrying a media id, a store id and a feature id, all given at construction and
 * replaceable with setters.
 */
package com.quavinor.android.modules.bean;

public class MediaIdRequest extends BaseRequest {
    private String mediaId;
    private String storeId;
    private String featureId;

    /**
     * Stores the three arguments in order without checks. All three are String, so swapping
     * storeId and featureId at a call site still compiles; argument order is the only guard.
     */
    public MediaIdRequest(String mediaId, String storeId, String featureId) {
        this.mediaId = mediaId;
        this.storeId = storeId;
        this.featureId = featureId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    @Override
    public String toString() {
        return "MediaIdRequest{" +
                "mediaId='" + mediaId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", featureId='" + featureId + '\'' +
                '}';
    }
}
