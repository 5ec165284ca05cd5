/*
 * Carries a reply whose data groups two broadcast ids, a display name, two addresses and a set of
 * chat login values for one live broadcast. The inner type implements Serializable, so it can be
 * handed on by itself through Java serialization, and all nine of its fields are strings stored
 * and returned as given.
 */
package com.quavinor.android.modules.bean;

import java.io.Serializable;

/**
 * The live room of a code page: the addresses to push and watch, and the chat login.
 */
public class QimanetWebcastResponse extends BaseResponse {
    /**
     * Null until setData runs, so readers must check it before reaching the room's fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The live room.
     */
    public static class DataEntity implements Serializable {
        /**
         * Two ids are held side by side as strings; nothing here ties one to the other.
         */
        private String webcastID;
        private String liveBroadcastId;
        private String niceName;
        private String organizerUrl;
        /**
         * Both addresses are kept as strings and never parsed here, so a malformed one only shows
         * up where it is used.
         */
        private String attendeeUrl;
        /**
         * These four values travel together as the chat login; each is a plain string, including
         * accountType and sdkAppId, so any number they carry must be parsed by the caller.
         */
        private String identifier;
        private String userSig;
        private String accountType;
        private String sdkAppId;

        public String getWebcastID() {
            return webcastID;
        }

        public void setWebcastID(String webcastID) {
            this.webcastID = webcastID;
        }

        public String getLiveBroadcastId() {
            return liveBroadcastId;
        }

        public void setLiveBroadcastId(String liveBroadcastId) {
            this.liveBroadcastId = liveBroadcastId;
        }

        public String getNiceName() {
            return niceName;
        }

        public void setNiceName(String niceName) {
            this.niceName = niceName;
        }

        public String getOrganizerUrl() {
            return organizerUrl;
        }

        public void setOrganizerUrl(String organizerUrl) {
            this.organizerUrl = organizerUrl;
        }

        public String getAttendeeUrl() {
            return attendeeUrl;
        }

        public void setAttendeeUrl(String attendeeUrl) {
            this.attendeeUrl = attendeeUrl;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getSdkAppId() {
            return sdkAppId;
        }

        public void setSdkAppId(String sdkAppId) {
            this.sdkAppId = sdkAppId;
        }
    }
}
