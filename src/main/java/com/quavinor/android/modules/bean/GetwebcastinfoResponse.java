/*
 * Carries the stream and account details for one webcast. The outer response wraps a single
 * DataBean, which holds eight String fields with plain getters and setters. Three of them are
 * downstream stream addresses, each kept in its own field, one per format named in the field. The
 * rest identify the webcast and the account. Nothing here validates, links or derives any field,
 * so an absent value simply stays null.
 */
package com.quavinor.android.modules.bean;

public class GetwebcastinfoResponse extends BaseResponse {

    /**
     * Null until setData runs; getData returns it unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetwebcastinfoResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * The three downstream address fields are independent: any one may be null while others
         * are set, and nothing here chooses between them.
         */
        private String downstreamFlvUrl;
        private String downstreamHlsUrl;
        private String downstreamRtmpUrl;
        private String userSig;
        private String webcastId;
        /**
         * appId, accountType and webcastNumber are typed String, so any numeric use needs parsing
         * by the caller, and comparisons must use equals.
         */
        private String appId;
        private String accountType;
        private String webcastNumber;

        public String getDownstreamFlvUrl() {
            return downstreamFlvUrl;
        }

        public void setDownstreamFlvUrl(String downstreamFlvUrl) {
            this.downstreamFlvUrl = downstreamFlvUrl;
        }

        public String getDownstreamHlsUrl() {
            return downstreamHlsUrl;
        }

        public void setDownstreamHlsUrl(String downstreamHlsUrl) {
            this.downstreamHlsUrl = downstreamHlsUrl;
        }

        public String getDownstreamRtmpUrl() {
            return downstreamRtmpUrl;
        }

        public void setDownstreamRtmpUrl(String downstreamRtmpUrl) {
            this.downstreamRtmpUrl = downstreamRtmpUrl;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public String getWebcastId() {
            return webcastId;
        }

        public void setWebcastId(String webcastId) {
            this.webcastId = webcastId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getWebcastNumber() {
            return webcastNumber;
        }

        public void setWebcastNumber(String webcastNumber) {
            this.webcastNumber = webcastNumber;
        }

        @Override
        public String toString() {
            // Wraps each field in single quotes; unset fields print as 'null'.
            return "DataBean{" +
                    "downstreamFlvUrl='" + downstreamFlvUrl + '\'' +
                    ", downstreamHlsUrl='" + downstreamHlsUrl + '\'' +
                    ", downstreamRtmpUrl='" + downstreamRtmpUrl + '\'' +
                    ", userSig='" + userSig + '\'' +
                    ", webcastId='" + webcastId + '\'' +
                    ", appId='" + appId + '\'' +
                    ", accountType='" + accountType + '\'' +
                    ", webcastNumber='" + webcastNumber + '\'' +
                    '}';
        }
    }
}
