/*
 * Joins and leaves the instant-messaging chat group for a live room, and reports each outcome to
 * an EnterQuiteRoomView together with the identity status given at construction. startEnterRoom
 * sends an asynchronous join request, and its callback sets the static isInChatRoom flag and calls
 * enterRoomComplete. quiteLive, which onDestroy also runs, sends a quit request only while that
 * flag is set. It reports quiteRoomComplete at once, without waiting for the quit callback.
 */
package com.quavinor.android.modules.Boba.presenters;

import android.content.Context;

import com.quavinor.android.modules.Boba.presenters.viewinface.EnterQuiteRoomView;
import com.quavinor.myframework.utils.MyLogUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;

/**
 * @Description : 直播流程Presenter
 */

public class EnterLiveHelper extends Presenter {
    private static final String TAG = EnterLiveHelper.class.getSimpleName();

    private EnterQuiteRoomView mStepInOutView;
    private String mChatGroup;
    private Context mContext;

    private int mIdStatus;
    /**
     * Static, so one flag is shared by every instance in the process; a successful join or the
     * already-member code sets it, and only a successful quit clears it.
     */
    private static boolean isInChatRoom = false;

    public EnterLiveHelper(Context context, EnterQuiteRoomView view, int idStatus, String chatGroup) {
        mContext = context;
        mStepInOutView = view;
        mIdStatus = idStatus;
        mChatGroup = chatGroup;
    }

    /**
     * 启动进入房间流程
     */
    public void startEnterRoom() {
        MyLogUtils.i(TAG + " joinLiveRoom startEnterRoom ");
        //加入IMchatroom
        joinIMChatRoom(mChatGroup);
    }

    //加入聊天组
    private void joinIMChatRoom(String groupId) {
        MyLogUtils.d("join im chat group :" + mChatGroup);
        // The request is asynchronous, so startEnterRoom returns before either callback runs; the
        // second argument is a fixed text built from the group id.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "申请加入" + groupId, new TIMCallBack() {

            @Override
            public void onError(int code, String msg) {

                // 10013：已经是群成员，按加入成功处理
                if (code == 10013) {
                    MyLogUtils.d(TAG + " joinLiveRoom joinIMChatRoom callback succ ");
                    isInChatRoom = true;
                } else {
                    MyLogUtils.i("join im chat group :" + mChatGroup + "code:" + code + " msg:" + msg);
                }
                // The view is told on both success and error, and the error code says which. On
                // any other error code the flag keeps its previous value, but false is reported.
                if (mStepInOutView != null) {
                    mStepInOutView.enterRoomComplete(mIdStatus, code == 10013);
                }
            }

            @Override
            public void onSuccess() {
                MyLogUtils.d("join im chat group :" + mChatGroup);
                isInChatRoom = true;
                if (mStepInOutView != null) {
                    mStepInOutView.enterRoomComplete(mIdStatus, isInChatRoom);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        quiteLive();
        mContext = null;
    }

    /**
     * 启动退出房间流程
     */
    public void quiteLive() {
        //退出IM小组
        quiteIMChatRoom();

        if (mStepInOutView != null) {
            // Reported as true right after quiteIMChatRoom returns, so the view hears of
            // completion even when no quit was needed or before the SDK answers.
            mStepInOutView.quiteRoomComplete(mIdStatus, true);
        }
    }

    private void quiteIMChatRoom() {
        // Skipped when no join has succeeded, so no quit call goes out for a group that was never
        // entered.
        if (isInChatRoom) {
            //quit message group
            TIMGroupManager.getInstance().quitGroup(mChatGroup, new TIMCallBack() {
                @Override
                public void onError(int code, String msg) {
                    MyLogUtils.d("quite im group :" + mChatGroup + "code:" + code + " msg:" + msg);
                }

                @Override
                public void onSuccess() {
                    MyLogUtils.d("quite im group :" + mChatGroup);
                    isInChatRoom = false;
                }
            });
        }
    }
}
