// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMConversation: a chat with a group (or one user) of the in-process
 * chat. A group message is sent only by a member and reaches the message listeners of the other
 * users.
 */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The group id, or the other user's identifier. */
    public String getPeer() {
        return peer;
    }

    /** Marks the messages up to this one as read; this stand-in keeps no unread counts. */
    public void setReadMessage(TIMMessage message) {
    }

    public void sendMessage(final TIMMessage message, final TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String user = manager.getLoginUser();
                if (user == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (type == TIMConversationType.Group && !manager.members(peer).contains(user)) {
                    callBack.onError(TIMGroupManager.ERR_NOT_MEMBER, "not a member of " + peer);
                    return;
                }
                message.sent(TIMConversation.this, user);
                callBack.onSuccess(message);
                // A message to one user reaches only that user's listeners.
                manager.deliver(message, type == TIMConversationType.Group ? null : peer);
            }
        });
    }
}
