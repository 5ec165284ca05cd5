/*
 * Wraps a single code record in a BaseResponse. getData() returns the record, or null if setData
 * was never called, and the record exposes the code string, its order product id, two counts and
 * two date strings.
 */
package com.quavinor.android.modules.bean;

/**
 * Order code response
 */

public class OrderCodeResponse extends BaseResponse {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Has the same six fields and types as OrderProductIdResponse.DataEntity.CodeEntity, but the
     * two are separate classes, so moving data from one to the other means copying field by field.
     */
    public static class DataEntity {

        private int orderProductId;
        private String code;
        private int checkedNum;
        private int sumNum;
        /**
         * Both dates are kept as raw strings, so any ordering or comparison needs parsing first.
         */
        private String dateUnavailable;
        private String dateAvailable;

        public void setOrderProductId(int orderProductId) {
            this.orderProductId = orderProductId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCheckedNum(int checkedNum) {
            this.checkedNum = checkedNum;
        }

        public void setSumNum(int sumNum) {
            this.sumNum = sumNum;
        }

        public void setDateUnavailable(String dateUnavailable) {
            this.dateUnavailable = dateUnavailable;
        }

        public void setDateAvailable(String dateAvailable) {
            this.dateAvailable = dateAvailable;
        }

        public int getOrderProductId() {
            return orderProductId;
        }

        public String getCode() {
            return code;
        }

        public int getCheckedNum() {
            return checkedNum;
        }

        public int getSumNum() {
            return sumNum;
        }

        public String getDateUnavailable() {
            return dateUnavailable;
        }

        public String getDateAvailable() {
            return dateAvailable;
        }
    }
}
