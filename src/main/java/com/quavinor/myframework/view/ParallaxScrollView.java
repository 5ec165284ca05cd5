package com.quavinor.myframework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView with a stretchy header: pulled down while at the top, the parallax view grows from
 * its laid-out height up to a given maximum (half the finger's travel), and on release it springs
 * back. A larger image inside the header thus shows more of itself while pulled.
 */
public class ParallaxScrollView extends ScrollView {

    private View mParallaxView;
    private int mOriginalHeight;
    private int mMaxHeight;
    private float mLastY;
    private ValueAnimator mRestore;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Call after layout: view's current height is the one it springs back to; maxHeight is the
     * most it stretches to.
     */
    public void setParallaxView(View view, int maxHeight) {
        mParallaxView = view;
        mOriginalHeight = view.getHeight();
        mMaxHeight = maxHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child may take the DOWN, so the start of the drag is noted here as well.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mParallaxView != null && mMaxHeight > mOriginalHeight) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getY();
                    if (mRestore != null) {
                        mRestore.cancel();
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dy = ev.getY() - mLastY;
                    mLastY = ev.getY();
                    int current = mParallaxView.getLayoutParams().height;
                    if (current < 0) {
                        current = mParallaxView.getHeight();
                    }
                    boolean stretched = current > mOriginalHeight;
                    if (getScrollY() == 0 && (dy > 0 || stretched)) {
                        int height = Math.max(mOriginalHeight, Math.min(mMaxHeight, current + (int) (dy / 2)));
                        if (height != current || stretched) {
                            setHeaderHeight(height);
                            return true;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    int current = mParallaxView.getLayoutParams().height;
                    if (current > mOriginalHeight) {
                        mRestore = ValueAnimator.ofInt(current, mOriginalHeight);
                        mRestore.setDuration(200);
                        mRestore.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setHeaderHeight((Integer) animation.getAnimatedValue());
                            }
                        });
                        mRestore.start();
                    }
                    break;
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Gives the parallax view a new height; subclasses hear of each change here.
     */
    protected void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mParallaxView.getLayoutParams();
        lp.height = height;
        mParallaxView.setLayoutParams(lp);
    }

    protected int getOriginalHeaderHeight() {
        return mOriginalHeight;
    }
}
