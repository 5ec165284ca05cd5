/*
 * Holds the user's delivery addresses as the server sends them, with the list under data beside
 * the base reply's success flag, message and code. Each entry is a flat record that pairs every
 * region's id with its name, so a screen can show the names and send back the ids.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressListResponse extends BaseResponse {
    /**
     * Null until set, and stays null when the reply has no list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One delivery address.
     */
    public static class DataEntity implements Serializable {
        /**
         * Every field of an entry, the id included, is held as text. DataEntity is Serializable,
         * so an entry can be passed whole in an Intent extra or a Bundle.
         */
        private String id;
        private String name;
        private String mobile;
        private String postcode;
        /**
         * Province, city and zone each come as an id and name pair. The ids are strings, not
         * numbers, so compare them with equals rather than ==.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String zoneId;
        private String zoneName;
        private String address;
        /**
         * Held as a string rather than a boolean, so a check must compare its text against
         * whatever value the server sends.
         */
        private String isDefault;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
