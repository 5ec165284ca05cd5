package com.quavinor.myframework.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Popup whose panel slides up from the bottom of the screen over a dimmed backdrop; a tap on the
 * backdrop closes it. The panel (mPopupView) sits in a RelativeLayout at the bottom, full width,
 * white, half the window height tall; the subclass fills it in setChildView and may change its
 * size, rules and background there.
 */
public abstract class SlideFromBottomPopup extends BasePopupWindow {

    private View mPanel;

    public SlideFromBottomPopup(Activity context) {
        super(context);
    }

    /**
     * Returns the content to put into mPopupView, or null for none. Runs from the constructor.
     */
    public abstract View setChildView(ViewGroup mPopupView);

    @Override
    protected View createPopupView() {
        RelativeLayout root = new RelativeLayout(mContext);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FrameLayout panel = new FrameLayout(mContext);
        panel.setBackgroundColor(Color.WHITE);
        // Touches on the panel stay in it and do not reach the backdrop.
        panel.setClickable(true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDisplayMetrics().heightPixels / 2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(panel, lp);
        View child = setChildView(panel);
        if (child != null) {
            panel.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mPanel = panel;
        return root;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(250);
        mPanel.startAnimation(slideUp);
    }
}
