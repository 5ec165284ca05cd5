// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the Gensee local camera view: a plain SurfaceView. The stand-in room opens no
 * camera, so nothing is drawn on it.
 */
public class LocalVideoView extends SurfaceView {

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen orientation the preview would follow (a Configuration.ORIENTATION_ value). */
    public void setOrientation(int orientation) {
    }
}
