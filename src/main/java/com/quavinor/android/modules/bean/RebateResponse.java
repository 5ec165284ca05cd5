/*
 * Models a reply whose data is a list of DataEntity records, each holding a String id, a name, a
 * double price, an int limit and type, a String received flag, a link and two date strings. The
 * list is handed out by reference, and every field has only a plain getter and setter. Unset
 * values remain null, 0 or 0.0.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * 获取总返利列表
 */

public class RebateResponse extends BaseResponse{

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RebateResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {

        /**
         * id is a String here while RebateHadResponse uses int ids; toString prints it without
         * quotes, e.g. id=12, unlike the quoted name.
         */
        private String id;
        private String name;
        private double price;
        /**
         * Defaults to 0 when never set, the same value an explicit zero would give.
         */
        private int limitNum;
        private int type;
        /**
         * Kept as a String, not a boolean, so callers must compare its text; it is null when never
         * set.
         */
        private String isReceived;
        private String toOpenUrl;
        private String useDateAvailable;
        private String useDateUnavailable;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIsReceived(String isReceived) {
            this.isReceived = isReceived;
        }

        public void setToOpenUrl(String toOpenUrl) {
            this.toOpenUrl = toOpenUrl;
        }

        public void setUseDateAvailable(String useDateAvailable) {
            this.useDateAvailable = useDateAvailable;
        }

        public void setUseDateUnavailable(String useDateUnavailable) {
            this.useDateUnavailable = useDateUnavailable;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getType() {
            return type;
        }

        public String getIsReceived() {
            return isReceived;
        }

        public String getToOpenUrl() {
            return toOpenUrl;
        }

        public String getUseDateAvailable() {
            return useDateAvailable;
        }

        public String getUseDateUnavailable() {
            return useDateUnavailable;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", price=" + price +
                    ", limitNum=" + limitNum +
                    ", type=" + type +
                    ", isReceived='" + isReceived + '\'' +
                    ", toOpenUrl='" + toOpenUrl + '\'' +
                    ", useDateAvailable='" + useDateAvailable + '\'' +
                    ", useDateUnavailable='" + useDateUnavailable + '\'' +
                    '}';
        }
    }
}
