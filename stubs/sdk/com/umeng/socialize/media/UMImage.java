// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this app.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng's share image, given by URL or by drawable resource. The stand-in share sends
 * no image, so neither is kept.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
