package com.quavinor.myframework.view;

import android.view.Gravity;
import android.widget.Toast;

import com.quavinor.myframework.utils.SystemUtil;

/**
 * Toasts over the application context (see SystemUtil.init): at the bottom or in the middle of
 * the screen, short or long. The error variants stay as long as the long one.
 */
public class MyToast {

    private MyToast() {
    }

    public static void showBottom(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showBottomL(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void showMiddle(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void errorBottom(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void errorMiddle(String msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    private static void show(String msg, int duration, boolean middle) {
        Toast toast = Toast.makeText(SystemUtil.getContext(), msg, duration);
        if (middle) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
