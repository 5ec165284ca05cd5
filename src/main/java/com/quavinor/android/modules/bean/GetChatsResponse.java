/*
 * Carries a live room's chat messages under data, beside the base reply's success flag, message
 * and code. Each message holds only the sender's name and its text.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The chat messages of a live room.
 */
public class GetChatsResponse extends BaseResponse {
    /**
     * Null when the reply has no data field.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One chat message.
     */
    public static class DataEntity {
        private String username;
        private String content;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
