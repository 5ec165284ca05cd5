// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.entity;

import com.gensee.common.ServiceType;

/**
 * Stand-in for the Gensee join parameters. The stand-in room reads the room number or live id
 * and the nickname; the rest is accepted and not used.
 */
public class InitParam {

    private String number;
    private String liveId;
    private String nickName;

    public void setDomain(String domain) {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLoginAccount(String loginAccount) {
    }

    public void setLoginPwd(String loginPwd) {
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setJoinPwd(String joinPwd) {
    }

    public void setServiceType(ServiceType serviceType) {
    }

    public void setK(String k) {
    }

    /** The parameters RtSdk.initWithParam takes, as a query string; null when no room is named. */
    public String toParam() {
        String room = number != null ? number : liveId;
        if (room == null) {
            return null;
        }
        return android.net.Uri.EMPTY.buildUpon()
                .appendQueryParameter("room", room)
                .appendQueryParameter("nickName", nickName == null ? "" : nickName)
                .build().getEncodedQuery();
    }
}
