package com.quavinor.android.modules.common.zxing.camera;

import android.graphics.Bitmap;

/**
 * The camera's stand-in. The app runs where there is no camera (Robolectric), so nothing is
 * captured here: a frame source (a test, the start command) hands frames in through offerFrame,
 * and they reach the screen that has the preview open, as a camera's preview frames would. The
 * last frame is the picture that takePicture returns.
 */
public final class CameraManager {

    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private static final CameraManager INSTANCE = new CameraManager();
    private PreviewCallback callback;
    private Bitmap lastFrame;

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    public synchronized void startPreview(PreviewCallback callback) {
        this.callback = callback;
    }

    public synchronized void stopPreview() {
        callback = null;
        lastFrame = null;
    }

    /**
     * A frame from the device; passed to the preview's callback on the calling thread.
     */
    public void offerFrame(Bitmap frame) {
        PreviewCallback target;
        synchronized (this) {
            target = callback;
            if (target != null) {
                lastFrame = frame;
            }
        }
        if (target != null) {
            target.onPreviewFrame(frame);
        }
    }

    /**
     * The frame the preview shows now, or null before the first one.
     */
    public synchronized Bitmap takePicture() {
        return lastFrame;
    }
}
