// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Gensee local camera view variant: the same plain view as LocalVideoView.
 */
public class LocalVideoViewEx extends LocalVideoView {

    public LocalVideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size the preview would be shown at. */
    public void setVideoSize(int width, int height) {
    }
}
