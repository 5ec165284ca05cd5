package com.quavinor.android.modules.bean;

/**
 * One page of the user's points history.
 */
public class PointHistoryResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A page of entries.
     */
    public static class DataEntity extends PageEntity<DataEntity.ResultsEntity> {
        /**
         * One entry: what it was for, when, and the points won or spent.
         */
        public static class ResultsEntity {
            private String details;
            private String gmtCreated;
            private int points;

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }
        }
    }
}
