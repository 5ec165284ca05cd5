package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * Reply to buying a store's live video: the video's path once it is paid, else the payment to make.
 */
public class BuyZhiboResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The bought video.
     */
    public static class DataEntity implements Serializable {
        private String path;
        private PayDataBean data;

        public PayDataBean getData() {
            return data;
        }

        public void setData(PayDataBean data) {
            this.data = data;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
