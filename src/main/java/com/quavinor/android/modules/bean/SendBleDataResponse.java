package com.quavinor.android.modules.bean;

/**
 * Reply to a code read by the Bluetooth scanner: the store page to open.
 */
public class SendBleDataResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The store page.
     */
    public static class DataEntity {
        private String isOpenStore;
        private String openUrl;

        public String getIsOpenStore() {
            return isOpenStore;
        }

        public void setIsOpenStore(String isOpenStore) {
            this.isOpenStore = isOpenStore;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }
    }
}
