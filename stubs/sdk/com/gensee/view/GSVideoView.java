// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Gensee remote video view: a plain View. The stand-in room sends no frames.
 */
public class GSVideoView extends View {

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onReceiveFrame(byte[] data, int width, int height) {
    }
}
