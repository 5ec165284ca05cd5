// Stand-in for Tencent's live video SDK (com.tencent.rtmp), written for this app.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent's live pusher settings. The stand-in pusher encodes no video, so the
 * settings have no effect and are not kept.
 */
public class TXLivePushConfig {

    public void setFrontCamera(boolean frontCamera) {
    }

    public void setVideoResolution(int videoResolution) {
    }

    public void setVideoBitrate(int videoBitrate) {
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
    }

    public void setAutoAdjustBitrate(boolean autoAdjustBitrate) {
    }

    public void setVideoFPS(int videoFPS) {
    }

    public void setCustomModeType(int customModeType) {
    }

    public void setWatermark(Bitmap watermark, int x, int y) {
    }

    /** The picture sent while pushing is paused. */
    public void setPauseImg(Bitmap pauseImg) {
    }

    /** How long (seconds) and how often (frames per second) the pause picture is sent. */
    public void setPauseImg(int time, int fps) {
    }
}
