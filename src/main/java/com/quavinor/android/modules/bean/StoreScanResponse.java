package com.quavinor.android.modules.bean;

/**
 * One page of the stores whose codes the user scanned.
 */
public class StoreScanResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of stores.
     */
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One scanned store, how often it was scanned and whether it still can be followed.
         */
        public static class ResultsEntity {
            private String id;
            private String name;
            private String scanNum;
            private String needAtten;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScanNum() {
                return scanNum;
            }

            public void setScanNum(String scanNum) {
                this.scanNum = scanNum;
            }

            public String getNeedAtten() {
                return needAtten;
            }

            public void setNeedAtten(String needAtten) {
                this.needAtten = needAtten;
            }
        }
    }
}
