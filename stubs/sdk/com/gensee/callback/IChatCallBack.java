// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.callback;

import com.gensee.routine.UserInfo;

/**
 * Stand-in for the Gensee chat callback. The stand-in RtSdk reports each public message sent in
 * the room through onChatWithPublic; the others never come.
 */
public interface IChatCallBack {
    void onChatJoinConfirm(boolean ok);

    void onChatWithPersion(UserInfo from, String text, String rich);

    void onChatWithPublic(UserInfo from, String text, String rich);

    void onChatToPersion(long userId, String text, String rich);

    void onChatEnable(boolean enabled);
}
