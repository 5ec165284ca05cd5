// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.callback;

import com.gensee.routine.UserInfo;

/**
 * Stand-in for the Gensee video callback. The stand-in RtSdk has no video, so none of these come.
 */
public interface IVideoCallBack {
    void onVideoJoinConfirm(boolean ok);

    void onVideoCameraAvailiable(boolean available);

    void onVideoCameraOpened();

    void onVideoCameraClosed();

    void onVideoJoin(UserInfo user);

    void onVideoLeave(long userId);

    void onVideoActived(UserInfo user, boolean active);

    void onVideoDisplay(UserInfo user);

    void onVideoUndisplay(long userId);

    void onVideoDataRender(long userId, int width, int height, int frameFormat, float displayRatio, byte[] data);
}
