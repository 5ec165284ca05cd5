// Stand-in for Tencent's live video SDK (com.tencent.rtmp), written for this app.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent's live pusher. There is no camera, microphone or upload: startPusher marks
 * the pusher as pushing and reports the push as started (1003) to the listener on the main
 * thread; stopPusher ends it. Flash light and beauty filter are not available.
 */
public class TXLivePusher {

    private static final int PUSH_EVT_STARTED = 1003;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private boolean pushing;

    public TXLivePusher(Context context) {
    }

    /** Settings and the preview view have no effect: nothing is captured or drawn. */
    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setLogLevel(int level) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /** @return 0 started, -1 empty url */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        pushing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_DESCRIPTION", "push started");
                    listener.onPushEvent(PUSH_EVT_STARTED, param);
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        handler.removeCallbacksAndMessages(null);
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void stopScreenCapture() {
    }

    public void switchCamera() {
    }

    /** @return false: there is no flash light */
    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    /** @return false: there is no beauty filter */
    public boolean setBeautyFilter(int beautyLevel, int whiteningLevel) {
        return false;
    }
}
