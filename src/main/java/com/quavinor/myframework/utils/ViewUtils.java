package com.quavinor.myframework.utils;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.quavinor.myframework.view.ProgressDialogAlert;

/**
 * Small helpers for views and message dialogs.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Strikes the text through, as for a price that no longer applies.
     */
    public static void crossOut(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Shows the message with one button that closes the dialog.
     */
    public static void showMessageDialog(Context context, String message) {
        final ProgressDialogAlert dialog = new ProgressDialogAlert(context, null, message, "确定");
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
