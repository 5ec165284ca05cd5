/*
 * Writes messages to the Android log at verbose, debug, info or error level, all under one fixed
 * tag.
 */
package com.quavinor.myframework.utils;

import android.util.Log;

/**
 * Log at each level under the tag "MyLogUtils".
 */
public class MyLogUtils {

    /**
     * Filter the log on this tag to see these messages.
     */
    private static final String TAG = "MyLogUtils";

    private MyLogUtils() {
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
