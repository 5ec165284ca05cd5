package com.quavinor.android.modules.bean;

/**
 * Reply to showing a paid video: the payment to make.
 */
public class MediaShowResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The payment.
     */
    public static class DataEntity {
        private PayDataBean data;

        public PayDataBean getData() {
            return data;
        }

        public void setData(PayDataBean data) {
            this.data = data;
        }
    }
}
