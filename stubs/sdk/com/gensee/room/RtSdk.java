// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.room;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.LocalVideoView;

/**
 * Stand-in for the Gensee live room. No server, audio or video. It stands in for the SDK's
 * licence server too, so the room join always answers the licence refusal (4) to the room
 * callback and no room is ever entered. Leaving is reported to the room callback, a public chat
 * message comes back through the chat callback, and every call reports success to its task. All
 * answers arrive on the main thread.
 */
public class RtSdk {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRoomCallBack roomCallBack;
    private IChatCallBack chatCallBack;
    private UserInfo self;

    /** @param param what RtComp handed to onInited */
    public void initWithParam(String url, String param, final IRoomCallBack callBack) {
        roomCallBack = callBack;
        String nickName = Uri.parse("?" + param).getQueryParameter("nickName");
        self = new UserInfo(1, nickName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onInit(true);
            }
        });
    }

    public void setLocalVideoView(LocalVideoView view) {
    }

    public void setVideoCallBack(IVideoCallBack callBack) {
    }

    public void setAudioCallback(IAudioCallBack callBack) {
    }

    public void setChatCallback(IChatCallBack callBack) {
        chatCallBack = callBack;
    }

    public void join(final OnTaskRet task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                done(task);
                if (roomCallBack != null) {
                    roomCallBack.onJoin(true);
                    // 4: the licence is refused, always.
                    roomCallBack.onRoomJoin(4, self, false);
                }
            }
        });
    }

    /** Leaves the room; the room callback hears onRoomLeave(0). */
    public void leave(boolean endRoom, final OnTaskRet task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                done(task);
                if (roomCallBack != null) {
                    roomCallBack.onRoomLeave(0);
                }
            }
        });
    }

    public void release(OnTaskRet task) {
        roomCallBack = null;
        chatCallBack = null;
        answer(task);
    }

    public void chatWithPublic(final String text, final String rich, final OnTaskRet task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                done(task);
                if (chatCallBack != null) {
                    chatCallBack.onChatWithPublic(self, text, rich);
                }
            }
        });
    }

    public void videoOpenCamera(OnTaskRet task) {
        answer(task);
    }

    public void videoCloseCamera(OnTaskRet task) {
        answer(task);
    }

    public void audioOpenMic(OnTaskRet task) {
        answer(task);
    }

    public void audioCloseMic(OnTaskRet task) {
        answer(task);
    }

    public void videoActive(long userId, boolean active, OnTaskRet task) {
        answer(task);
    }

    public void displayVideo(long userId, OnTaskRet task) {
        answer(task);
    }

    public void unDisplayVideo(long userId, OnTaskRet task) {
        answer(task);
    }

    /** @param state a State value */
    public void roomPublish(int state, OnTaskRet task) {
        answer(task);
    }

    public void roomRecord(int state, OnTaskRet task) {
        answer(task);
    }

    private void answer(final OnTaskRet task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                done(task);
            }
        });
    }

    private static void done(OnTaskRet task) {
        if (task != null) {
            task.onTaskRet(true, 0, null);
        }
    }
}
