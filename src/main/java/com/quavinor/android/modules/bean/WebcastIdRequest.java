/*
 * Request body carrying one webcast id, which the constructor sets and toString prints.
 */
package com.quavinor.android.modules.bean;

/**
 * @Description 直播ID Request
 */
public class WebcastIdRequest extends BaseRequest {

    public WebcastIdRequest(String webcastId) {
        this.webcastId = webcastId;
    }
    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    @Override
    public String toString() {
        return "WebcastIdRequest{" +
                "webcastId='" + webcastId + '\'' +
                '}';
    }

    /**
     * Declared last but assigned in the constructor; it holds null only if null was passed.
     */
    private String webcastId;
}
