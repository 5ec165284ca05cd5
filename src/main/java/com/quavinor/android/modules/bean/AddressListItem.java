/*
 * Holds one consignee address as parsed from JSON: contact fields (name, phone, company, postcode,
 * two address lines) sit beside nested city, province and zone objects, each with its own server
 * id, code and name. The fastjson annotations rename only the keys that differ from the Java
 * names. The getters and setters expose every field as a bean property. The outer class and all
 * three nested types implement Serializable, so a whole item, nested objects included, can go
 * through Java serialization. The toString methods only build debug text and change no state.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *
 * 用途：收货人地址列表实体类
 */
public class AddressListItem implements Serializable {

    /**
     * The annotation binds the JSON key "__v" to this field; without it the property would be
     * matched by the plain name "v".
     */
    @JSONField(name = "__v")
    private int v;
    /**
     * Server key "_id" is mapped to id; the nested city, province and zone types repeat this
     * mapping for their own ids.
     */
    @JSONField(name = "_id")
    private String id;
    /**
     * Nested objects stay null when the JSON omits them, and toString then prints "null" for them
     * instead of failing.
     */
    private CityEntity city;
    private String customer;
    private ProvinceEntity province;
    private ZoneEntity zone;
    /**
     * A primitive int, so a missing key leaves 0; nothing in this class interprets its values.
     */
    private int status;
    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    private String createdAt;
    private String postcode;
    private String phone;
    /**
     * The underscore names carry no annotation, so they must equal the JSON keys exactly, and the
     * setters keep the same underscore spelling so the property names match.
     */
    private String address_2;
    private String address_1;
    private String company;
    private String name;

    public void setV(int v) {
        this.v = v;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCity(CityEntity city) {
        this.city = city;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setProvince(ProvinceEntity province) {
        this.province = province;
    }

    public void setZone(ZoneEntity zone) {
        this.zone = zone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress_2(String address_2) {
        this.address_2 = address_2;
    }

    public void setAddress_1(String address_1) {
        this.address_1 = address_1;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getV() {
        return v;
    }

    public String getId() {
        return id;
    }

    public CityEntity getCity() {
        return city;
    }

    public String getCustomer() {
        return customer;
    }

    public ProvinceEntity getProvince() {
        return province;
    }

    public ZoneEntity getZone() {
        return zone;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getAddress_1() {
        return address_1;
    }

    public String getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    /**
     * Lists every field, quoting the String ones; the nested entities are rendered through their
     * own toString, so a null one shows as "null".
     */
    @Override
    public String toString() {
        return "AddressListItem{" +
                "v=" + v +
                ", id='" + id + '\'' +
                ", city=" + city +
                ", customer='" + customer + '\'' +
                ", province=" + province +
                ", zone=" + zone +
                ", status=" + status +
                ", createdAt='" + createdAt + '\'' +
                ", postcode='" + postcode + '\'' +
                ", phone='" + phone + '\'' +
                ", address_2='" + address_2 + '\'' +
                ", address_1='" + address_1 + '\'' +
                ", company='" + company + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * City reference: id comes from "_id", while cityID is a separate value taken under its own
     * key. It implements Serializable because a non-null city held by a serialized AddressListItem
     * would otherwise throw NotSerializableException.
     */
    public static class CityEntity implements Serializable{

        @JSONField(name = "_id")
        private String id;
        private String cityID;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setCityID(String cityID) {
            this.cityID = cityID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getCityID() {
            return cityID;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "CityEntity{" +
                    "id='" + id + '\'' +
                    ", cityID='" + cityID + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Province reference built like CityEntity: "_id" goes to id, provinceID and name keep their
     * own keys, and Serializable lets an enclosing item serialize with a non-null province.
     */
    public static class ProvinceEntity implements Serializable{

        @JSONField(name = "_id")
        private String id;
        private String provinceID;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setProvinceID(String provinceID) {
            this.provinceID = provinceID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getProvinceID() {
            return provinceID;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "ProvinceEntity{" +
                    "id='" + id + '\'' +
                    ", provinceID='" + provinceID + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Zone reference built like CityEntity: "_id" goes to id, zoneID and name keep their own keys,
     * and Serializable lets an enclosing item serialize with a non-null zone.
     */
    public static class ZoneEntity implements Serializable{

        @JSONField(name = "_id")
        private String id;
        private String zoneID;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setZoneID(String zoneID) {
            this.zoneID = zoneID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getZoneID() {
            return zoneID;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "ZoneEntity{" +
                    "id='" + id + '\'' +
                    ", zoneID='" + zoneID + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
