/*
 * Wraps a list of DataEntity entries. Each entry holds a store id and name, an activity name, a
 * total count, a link and a hasUnrecevied flag. The outer type only wraps that list. Each entry is
 * a plain holder with no logic. toString prints the list through each entry's own toString.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

public class LotteryChanceResponse extends BaseResponse {

    /**
     * Null until setData is called; an empty list and a missing one are different states for
     * callers.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LotteryChanceResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {

        /**
         * A string rather than a boolean, so callers must compare its text. No parsing happens
         * here, and an unset flag reads null.
         */
        private String hasUnrecevied;
        private String storeId;
        private String storeName;
        private String activityName;
        /**
         * An int that reads 0 when unset; there is no range check here.
         */
        private int totalNumber;
        private String openUrl;

        public String getHasUnrecevied() {
            return hasUnrecevied;
        }

        public void setHasUnrecevied(String hasUnrecevied) {
            this.hasUnrecevied = hasUnrecevied;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        @Override
        public String toString() {
            // Prints hasUnrecevied last although it is declared first, so the output order does
            // not follow the declaration order.
            return "DataEntity{" +
                    "storeId='" + storeId + '\'' +
                    ", storeName='" + storeName + '\'' +
                    ", activityName='" + activityName + '\'' +
                    ", totalNumber=" + totalNumber +
                    ", openUrl='" + openUrl + '\'' +
                    ", hasUnrecevied='" + hasUnrecevied + '\'' +
                    '}';
        }
    }
}
