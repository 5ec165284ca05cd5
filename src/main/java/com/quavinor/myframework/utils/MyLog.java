package com.quavinor.myframework.utils;

import android.util.Log;

/**
 * Debug log under the tag "MyLog".
 */
public class MyLog {

    private static final String TAG = "MyLog";

    private MyLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
