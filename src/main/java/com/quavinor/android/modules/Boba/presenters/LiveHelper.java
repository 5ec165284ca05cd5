/*
 * Handles in-room instant messaging for one chat group: it shows incoming text and join notices
 * through a LiveView, and it sends LiveMsg objects as JSON text. initTIMListener must run first,
 * because it looks up the group conversation that sendGroupMessage and read-marking use, and it
 * registers both SDK listeners. Incoming messages pass from msgListener through parseIMMessage and
 * handleTextMessage to LiveView.refreshText, while join tips go from timGroupEventListener
 * straight to refreshText. prepareQuitRoom detaches the listeners and tells the view to quit,
 * while onDestroy only drops references.
 */
package com.quavinor.android.modules.Boba.presenters;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quavinor.android.modules.Boba.presenters.viewinface.LiveView;
import com.quavinor.android.modules.bean.LiveMsg;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.myframework.utils.MyLogUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupEventListener;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * @Description : 一些互动操作的Presenter类，其中包括了IM消息的发送接收和IM房间的管理类
 */
public class LiveHelper extends Presenter {
    private static final String TAG = LiveHelper.class.getSimpleName();
    private int mIdStatus;
    private Context mContext;
    private LiveView mLiveView;
    private String mPostId;
    private String mNickName;
    private String mChatGroupId;
    /**
     * Stays null until initTIMListener runs; while it is null, group messages are not marked read
     * and sendGroupMessage sends nothing.
     */
    private TIMConversation mGroupConversation;

    public LiveHelper(Context context, LiveView liveview, int idStatus, String nickName, String chatGroupId) {
        mContext = context;
        mIdStatus = idStatus;
        mLiveView = liveview;
        mNickName = nickName;
        mChatGroupId = chatGroupId;
    }

    //初始化群组监听
    public void initTIMListener() {
        MyLogUtils.v(TAG + "initTIMListener->current group id: " + mChatGroupId);

        //获取当前聊天组的会话
        mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mChatGroupId);

        //设置消息监听器，收到新消息时，通过此监听器回调
        TIMManager.getInstance().addMessageListener(msgListener);
        //设置组成员监听器，通过此监听器可以获取到组成员变更的事件
        TIMManager.getInstance().setGroupEventListener(timGroupEventListener);

    }

    //新消息通知，也就是收到新消息后的回调
    private TIMMessageListener msgListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            parseIMMessage(list);
            return false;
        }
    };
    //解析收到的消息
    private void parseIMMessage(List<TIMMessage> list) {
        if (list != null && list.size() > 0) {
            // Walks the batch from last to first, so a three-message list is handled at indexes 2,
            // 1, 0 and reaches the view in that order.
            for (int i = list.size() - 1; i >= 0; i--) {
                TIMMessage currMsg = list.get(i);
                TIMConversation timConversation = currMsg.getConversation();
                TIMConversationType conversationType = timConversation.getType();
                //解析C2C聊天接收的消息
                if (conversationType == TIMConversationType.C2C) {
                    // A one-to-one message is marked read on the conversation fetched for its
                    // peer; any other conversation type, including a group message from any group,
                    // is marked read on this room's group conversation.
                    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, timConversation.getPeer());
                    conversation.setReadMessage(currMsg);
                } else {
                    //解析群里面的消息
                    if (mGroupConversation != null) {
                        mGroupConversation.setReadMessage(currMsg);
                        MyLogUtils.d(TAG + "parseIMMessage readMessage " + currMsg.timestamp());
                    }
                }
                // A message may hold several elements; each non-null text element gets its own
                // refreshText call, and every other element type is skipped.
                for (int j = 0; j < currMsg.getElementCount(); ++j) {
                    if (currMsg.getElement(j) != null) {
                        TIMElem elem = currMsg.getElement(j);
                        TIMElemType type = elem.getType();

                        String sendId = currMsg.getSender();
                        if (type == TIMElemType.Text) {
                            // Own messages are labelled with the nickname given at construction;
                            // others use the sender profile's nickname, or the sender id when the
                            // profile is missing or its nickname is empty.
                            if (currMsg.isSelf()) {//isSelf:session中获取到的message是否由当前登录用户发出
                                handleTextMessage(elem, mNickName);
                            } else {
                                String nickname = "";
                                if (currMsg.getSenderProfile() != null && !currMsg.getSenderProfile().getNickName().equals("")) {
                                    nickname = currMsg.getSenderProfile().getNickName();
                                } else {
                                    nickname = sendId;
                                }
                                handleTextMessage(elem, nickname);
                            }
                        }
                    }
                }
            }
        }
    }
    //聊天显示文本消息
    private void handleTextMessage(TIMElem elem, String name) {
        // The cast holds because parseIMMessage calls this only for Text elements; the raw text,
        // which is LiveMsg JSON for messages sent by sendGroupMessage, goes to the view unchanged.
        TIMTextElem textElem = (TIMTextElem) elem;
        mLiveView.refreshText(textElem.getText(), name);
    }

    /**
     * 监听组成员变更的事件
     */
    private TIMGroupEventListener timGroupEventListener = new TIMGroupEventListener() {
        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
            //查看用户各种事件的枚举类型
            TIMGroupTipsType subType =  timGroupTipsElem.getTipsType();
            if (subType == TIMGroupTipsType.Join) {
                String userId = timGroupTipsElem.getOpUser();
                LiveMsg liveMsg = new LiveMsg();
                liveMsg.setMsgType("2");
                // Only Join tips reach here; the element at index 1 of the split user id becomes
                // the nickname, and a user whose nickname equals the fixed label 主播 gets no
                // notice. Otherwise a LiveMsg of type "2" is serialised to JSON and passed with
                // the full user id as the name.
                String[] keyValue = FormatUtils.splitSlash(userId);
                String nickname = keyValue[1];
                if (!"主播".equals(nickname)) {
                    liveMsg.setNickName(nickname);
                    liveMsg.setMsgTxt("进入了房间");
                    mLiveView.refreshText(JSON.toJSONString(liveMsg),userId);
                }
            }
        }
    };

    /**
     * 文本消息 发送群聊消息
     * @param liveMsg
     */
    public void sendGroupMessage(LiveMsg liveMsg){
        TIMMessage gmsg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(JSON.toJSONString(liveMsg));

        // A non-zero return from addElement means the text element was not added, so nothing is
        // sent.
        if (gmsg.addElement(elem) != 0) {
           MyLogUtils.d("addElement failed");
            return;
        }
        //发送群消息（异步）
        if (mGroupConversation != null) {
            // Sending is asynchronous and its outcome is only logged, so the caller gets no result
            // and the view is not updated.
            mGroupConversation.sendMessage(gmsg, new TIMValueCallBack<TIMMessage>() {

                /**
                 * 发送失败
                 *
                 * @param code 错误码
                 * @param desc 错误描述
                 */
                @Override
                public void onError(int code, String desc) {
                    MyLogUtils.d("send message failed. code: " + code + " errmsg: " + desc);
                }

                /**
                 * 发送成功
                 *
                 * @param msg 消息
                 */
                @Override
                public void onSuccess(TIMMessage msg) {
                    MyLogUtils.d("SendMsg ok");
                }
            });
        }
    }



    /**
     *  退出直播间
     *  1、remove所有的消息监听器
     *  2、界面的一些后续处理
     */
    public void prepareQuitRoom() {
        // Both the message listener and the group event listener set in initTIMListener are removed.
        TIMManager.getInstance().removeMessageListener(msgListener);
        TIMManager.getInstance().setGroupEventListener(null);
        if (mLiveView != null) {
            mLiveView.readyToQuit();
        }
    }

    @Override
    public void onDestroy() {
        // Only references are dropped here; detaching the SDK listeners is the job of
        // prepareQuitRoom.
        mLiveView = null;
        mContext = null;
    }
}
