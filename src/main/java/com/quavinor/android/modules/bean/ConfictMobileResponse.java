package com.quavinor.android.modules.bean;

/**
 * The phone numbers to call about an after-sale case.
 */
public class ConfictMobileResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The shop's and the vendor's phone numbers.
     */
    public static class DataEntity {
        private String kksPhone;
        private String vendorPhone;

        public String getKksPhone() {
            return kksPhone;
        }

        public void setKksPhone(String kksPhone) {
            this.kksPhone = kksPhone;
        }

        public String getVendorPhone() {
            return vendorPhone;
        }

        public void setVendorPhone(String vendorPhone) {
            this.vendorPhone = vendorPhone;
        }
    }
}
