// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.utils;

import android.util.Log;

/**
 * Stand-in for the Gensee log helper: writes to the Android log.
 */
public class GenseeLog {

    private static final String TAG = "Gensee";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
