/*
 * Request carrying one id, liveBroadcastId, given at construction. The constructor accepts null,
 * and nothing checks the id's format.
 */
package com.quavinor.android.modules.bean;

public class LiveBroadcastIdRequest extends BaseRequest {

    private String liveBroadcastId;

    public LiveBroadcastIdRequest(String liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public String getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public void setLiveBroadcastId(String liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    @Override
    public String toString() {
        return "LiveBroadcastIdRequest{" +
                "liveBroadcastId='" + liveBroadcastId + '\'' +
                '}';
    }
}
