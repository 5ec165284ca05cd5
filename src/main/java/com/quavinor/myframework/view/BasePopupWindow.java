package com.quavinor.myframework.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's full-screen popups. The subclass builds the whole window content in
 * createPopupView, which runs from the constructor; the window is dimmed, focusable, and closed
 * by back. Every close, by dismiss or by the window itself, reaches the OnDismissListener.
 */
public abstract class BasePopupWindow {

    protected Activity mContext;
    protected PopupWindow mPopupWindow;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Activity context) {
        mContext = context;
        View content = createPopupView();
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Builds the window content. Runs inside the constructor, before the subclass's own field
     * initialisers.
     */
    protected abstract View createPopupView();

    /**
     * Shows the window over the whole activity.
     */
    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
