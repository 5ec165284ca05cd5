/*
 * Carries a reply whose data is a list of entries, each holding one message string; the list and
 * entries are filled through setters and read back unchanged.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The notices that the image identification screen scrolls.
 */
public class TxsbNoticeResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notice.
     */
    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
