/*
 * Carries a reply whose data holds a list of store rows, each with an id, name, address, phone,
 * and a position given as latitude and longitude strings. Unlike the paged replies beside it, the
 * data type here is a bare results list that does not extend the page type.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The stores that sell a product, for the store list and its map.
 */
public class StoreInfoResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The list.
     */
    public static class DataEntity {
        /**
         * Holds the caller's list itself and is null until set, so readers must handle an absent
         * list as well as an empty one.
         */
        private List<ResultsEntity> results;

        public List<ResultsEntity> getResults() {
            return results;
        }

        public void setResults(List<ResultsEntity> results) {
            this.results = results;
        }

        /**
         * One store's name, address, phone and place.
         */
        public static class ResultsEntity {
            private String id;
            private String storeName;
            private String storeAddress;
            private String storePhone;
            /**
             * Both coordinates are strings, so placing a store on a map needs each one parsed, as
             * Double.parseDouble("31.23") gives 31.23; a non-numeric value makes that call throw
             * NumberFormatException.
             */
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStorePhone() {
                return storePhone;
            }

            public void setStorePhone(String storePhone) {
                this.storePhone = storePhone;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
