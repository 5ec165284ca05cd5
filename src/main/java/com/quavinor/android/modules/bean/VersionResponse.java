/*
 * Holds the version-check reply: a BaseResponse with one DataEntity of six strings that setters
 * fill and getters return unchanged.
 */
package com.quavinor.android.modules.bean;

/**
 * @Description 检查程序版本更新Response
 */
public class VersionResponse extends BaseResponse {
    @Override
    public String toString() {
        // DataEntity has no toString, so this prints its class name and hash, or data=null before
        // setData runs.
        return "VersionResponse{" +
                "data=" + data +
                '}';
    }

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String introduction;
        /**
         * Both update flags stay raw strings. No method here turns them into booleans, so callers
         * decide which text means yes and must handle null when a key is absent.
         */
        private String isNeedUpdate;
        private String isMustUpdate;
        private String appVersion;
        private String appLink;
        private String appFileMd5;

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsNeedUpdate(String isNeedUpdate) {
            this.isNeedUpdate = isNeedUpdate;
        }

        public void setIsMustUpdate(String isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public void setAppFileMd5(String appFileMd5) {
            this.appFileMd5 = appFileMd5;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsNeedUpdate() {
            return isNeedUpdate;
        }

        public String getIsMustUpdate() {
            return isMustUpdate;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getAppFileMd5() {
            return appFileMd5;
        }
    }
}
