/*
 * Private constructor blocks instances; showToast builds a LENGTH_SHORT toast and shows it at
 * once.
 */
package com.quavinor.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short system toast.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
