/*
 * Holds the logged-in user as a server reply carries it: BaseResponse supplies the shared reply
 * fields, and the user sits in the nested DataEntity under data. getUser hands on the id through
 * data and is left out when the object is written back to JSON.
 */
package com.quavinor.android.modules.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The logged-in user.
 */
public class UserInfoResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The user's id, as the older store screen reads it.
     */
    @JSONField(serialize = false)
    public String getUser() {
        // Reads through data, so data must be set before this is called.
        return data.getId();
    }

    /**
     * The user's id, names and the service they signed in with.
     */
    public static class DataEntity {
        private String id;
        private String username;
        private String name;
        private String provider;
        /**
         * An int, so a reply without points leaves it at 0.
         */
        private int points;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
