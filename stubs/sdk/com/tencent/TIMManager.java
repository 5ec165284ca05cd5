// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent IM's TIMManager: an in-memory chat inside this process. One user is logged
 * in at a time; groups and their members live here; a message sent to a group is handed to every
 * registered message listener but those registered by its sender (as with Tencent IM, a sender
 * hears no echo of its own message), and a member joining is told to the group event listener.
 * All callbacks arrive on the main thread, after the call returns.
 */
public class TIMManager {

    /** The code a call gets when nobody is logged in. */
    static final int ERR_NOT_LOGGED_IN = -1;

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser;
    private TIMUserStatusListener userStatusListener;
    private TIMGroupEventListener groupEventListener;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** The user logged in when each listener was added. */
    private final Map<TIMMessageListener, String> listenerUsers = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void login(int sdkAppId, final TIMUser user, String userSig, final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (user.identifier == null || user.identifier.isEmpty()) {
                    callBack.onError(ERR_NOT_LOGGED_IN, "empty identifier");
                    return;
                }
                loginUser = user.identifier;
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loginUser == null) {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                loginUser = null;
                callBack.onSuccess();
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
        listenerUsers.put(listener, loginUser);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
        listenerUsers.remove(listener);
    }

    public void setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
    }

    String getLoginUser() {
        return loginUser;
    }

    /** The members of a group, made empty on first use. */
    Set<String> members(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    /**
     * Hands a sent message to the listeners of other users in turn (only to those of the user it
     * is addressed to, unless that is null), until one keeps it.
     */
    void deliver(TIMMessage message, String to) {
        List<TIMMessage> batch = Collections.singletonList(message);
        for (TIMMessageListener listener : messageListeners) {
            String user = listenerUsers.get(listener);
            if (!message.getSender().equals(user) && (to == null || to.equals(user)) && listener.onNewMessages(batch)) {
                break;
            }
        }
    }

    void deliverTips(TIMGroupTipsElem tips) {
        if (groupEventListener != null) {
            groupEventListener.onGroupTipsEvent(tips);
        }
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
