// Stand-in for xUtils (com.lidroid.xutils), written for this app.
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Stand-in for xUtils' LogUtils: writes debug lines to the Android log.
 */
public class LogUtils {

    private static final String TAG = "xUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
