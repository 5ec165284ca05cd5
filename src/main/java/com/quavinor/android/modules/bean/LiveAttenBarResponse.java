/*
 * Response wrapping one DataEntity that holds a store id and an operType alongside a numeric id
 * and a status.
 */
package com.quavinor.android.modules.bean;

public class LiveAttenBarResponse extends BaseResponse {

    /**
     * Null until setData is called, so check it before reading status.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LiveAttenBarResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * id and status are int and read 0 when unset, so a status of 0 cannot be told apart from a
     * missing one. storeId and operType are strings and read null when unset.
     */
    public static class DataEntity {

        private int id;
        private String storeId;
        private int status;
        private String operType;

        public void setId(int id) {
            this.id = id;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public int getId() {
            return id;
        }

        public String getStoreId() {
            return storeId;
        }

        public int getStatus() {
            return status;
        }

        public String getOperType() {
            return operType;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "id=" + id +
                    ", storeId='" + storeId + '\'' +
                    ", status=" + status +
                    ", operType='" + operType + '\'' +
                    '}';
        }
    }
}
