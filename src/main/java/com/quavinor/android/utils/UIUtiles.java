package com.quavinor.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavinor.android.application.BaseApplication;

/**
 * Resource and main-thread helpers that work from the application context, so callers need no
 * Context of their own.
 */
public class UIUtiles {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UIUtiles() {
    }

    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static int[] getIntegerArray(int resId) {
        return getContext().getResources().getIntArray(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /** A dimension in whole pixels. */
    public static int getDimens(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getContext().getResources().getDrawable(resId);
    }

    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    /** Inflates with the parent's layout params, without attaching to it (list and recycler items). */
    public static View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /** Runs now when called on the main thread, else posts to it. */
    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
