/*
 * Carries the viewers who asked to join the anchor's live show, each given as an id and a nickname
 * under data, beside the base reply's success flag, message and code.
 */
package com.quavinor.android.modules.bean;

import java.util.List;

/**
 * The viewers who asked the anchor to join the live show.
 */
public class AnchorIdentfierResponse extends BaseResponse {
    /**
     * Stays null when the reply has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One viewer's request.
     */
    public static class DataBean {
        private String id;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
