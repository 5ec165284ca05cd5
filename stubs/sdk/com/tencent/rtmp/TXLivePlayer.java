// Stand-in for Tencent's live video SDK (com.tencent.rtmp), written for this app.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent's live player. Nothing is fetched or decoded: startPlay checks the address
 * and, when it is usable, reports play begin (2004) to the listener on the main thread; stopPlay of
 * a playing stream reports play end (2006).
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_END = 2006;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    /** Settings and the view have no effect: nothing is decoded or drawn. */
    public void setPlayerView(TXCloudVideoView playerView) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setLogLevel(int level) {
    }

    /** @return 0 started, -1 empty url, -2 url not usable for the type, -3 unknown type */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        if (playType < PLAY_TYPE_LIVE_RTMP || playType > PLAY_TYPE_VOD_MP4) {
            return -3;
        }
        boolean usable = playType == PLAY_TYPE_LIVE_RTMP ? url.startsWith("rtmp://")
                : url.startsWith("http://") || url.startsWith("https://");
        if (!usable) {
            return -2;
        }
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(PLAY_EVT_PLAY_BEGIN, "play begin");
            }
        });
        return 0;
    }

    public void stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        if (playing) {
            playing = false;
            report(PLAY_EVT_PLAY_END, "play end");
        }
    }

    /** Pausing and resuming a recorded stream change nothing here. */
    public void pause() {
    }

    public void resume() {
    }

    private void report(int event, String description) {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString("EVT_DESCRIPTION", description);
            listener.onPlayEvent(event, param);
        }
    }
}
