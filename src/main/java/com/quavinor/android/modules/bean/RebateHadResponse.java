/*
 * Models a reply whose data is a list of DataEntity records, each with two int ids, a type, a
 * name, a double price, a day count, two links, two date strings, a store code id and a selection
 * flag. Each field has a getter and a setter, and the list is passed in and out without copying.
 * Unset fields keep the Java defaults: null for strings and the list, 0 for ints, 0.0 for price
 * and false for isSelected.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * 获取已获得的返利券列表
 */

public class RebateHadResponse extends BaseResponse{

    /**
     * setData and getData share one reference, so changing the returned list changes this
     * response.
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
        return "RebateHadResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {

        /**
         * rebateId and the later id are separate int fields that both default to 0, so a 0 cannot
         * tell an unset id from a real one.
         */
        private int rebateId;
        private int type;
        private String name;
        private double price;
        private int leftDays;
        private String toOpenUrl;
        private String shareUrl;
        /**
         * Dates are kept as raw strings; nothing here parses or compares them.
         */
        private String useDateAvailable;
        private String useDateUnavailable;
        /**
         * Accessors are isSelected and setIsSelected, not setSelected; the flag stays false until
         * set.
         */
        private boolean isSelected;
        private int id;
        private String storeCodeId;

        public void setRebateId(int rebateId) {
            this.rebateId = rebateId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setLeftDays(int leftDays) {
            this.leftDays = leftDays;
        }

        public void setToOpenUrl(String toOpenUrl) {
            this.toOpenUrl = toOpenUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setUseDateAvailable(String useDateAvailable) {
            this.useDateAvailable = useDateAvailable;
        }

        public void setUseDateUnavailable(String useDateUnavailable) {
            this.useDateUnavailable = useDateUnavailable;
        }

        public int getRebateId() {
            return rebateId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getLeftDays() {
            return leftDays;
        }

        public String getToOpenUrl() {
            return toOpenUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUseDateAvailable() {
            return useDateAvailable;
        }

        public String getUseDateUnavailable() {
            return useDateUnavailable;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStoreCodeId() {
            return storeCodeId;
        }

        public void setStoreCodeId(String storeCodeId) {
            this.storeCodeId = storeCodeId;
        }

        @Override
        public String toString() {
            // Fields are printed in reverse declaration order, storeCodeId first and rebateId
            // last, so log lines read backwards against the field list.
            return "DataEntity{" +
                    "storeCodeId='" + storeCodeId + '\'' +
                    ", id=" + id +
                    ", isSelected=" + isSelected +
                    ", useDateUnavailable='" + useDateUnavailable + '\'' +
                    ", useDateAvailable='" + useDateAvailable + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", toOpenUrl='" + toOpenUrl + '\'' +
                    ", leftDays=" + leftDays +
                    ", price=" + price +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", rebateId=" + rebateId +
                    '}';
        }
    }
}
