// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMGroupManager: the logged-in user joins and leaves the groups kept
 * by TIMManager. A group is made on its first join.
 */
public class TIMGroupManager {

    /** The code for joining a group the user is already in. */
    static final int ERR_ALREADY_MEMBER = 10013;
    /** The code for leaving or writing to a group the user is not in. */
    static final int ERR_NOT_MEMBER = -2;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String user = manager.getLoginUser();
                if (user == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else if (!manager.members(groupId).add(user)) {
                    callBack.onError(ERR_ALREADY_MEMBER, "already a member of " + groupId);
                } else {
                    callBack.onSuccess();
                    manager.deliverTips(new TIMGroupTipsElem(TIMGroupTipsType.Join, user));
                }
            }
        });
    }

    public void quitGroup(final String groupId, final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                TIMManager manager = TIMManager.getInstance();
                String user = manager.getLoginUser();
                if (user == null) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else if (!manager.members(groupId).remove(user)) {
                    callBack.onError(ERR_NOT_MEMBER, "not a member of " + groupId);
                } else {
                    callBack.onSuccess();
                }
            }
        });
    }
}
