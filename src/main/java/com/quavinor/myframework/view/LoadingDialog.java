package com.quavinor.myframework.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner dialog that serves as a LoadingView: shown while a request runs and closed when it
 * ends or fails.
 */
public class LoadingDialog extends Dialog implements LoadingView {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void showLoadingView() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void hideLoadingView() {
        dismiss();
    }

    @Override
    public void errorLoadingView() {
        dismiss();
    }
}
