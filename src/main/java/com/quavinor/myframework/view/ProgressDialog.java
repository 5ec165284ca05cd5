package com.quavinor.myframework.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;

/**
 * A spinner dialog with an optional message beside it.
 */
public class ProgressDialog extends Dialog {

    private final TextView tvMessage;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = UIUtil.Dp2Px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setPadding(padding, 0, 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds and shows the dialog.
     *
     * @param cancelable whether the back key closes it
     */
    public static ProgressDialog show(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the message beside the spinner, or only the spinner when it is empty.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(StringUtil.isNull(message) ? View.GONE : View.VISIBLE);
    }
}
