package com.quavinor.myframework.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal marquee: the queued views stand in one row, which runs once across the view per
 * startScroll, from outside one edge until it has left by the other, and then reports
 * onFinished. pauseScroll holds the row where it is and startFromStopScroll goes on from there;
 * stopScroll ends the run and puts the row back at its start.
 */
public class MarqueeView extends ViewGroup implements Runnable {

    /** Direction: the row runs from the left edge to the right. */
    public static final int LEFT_TO_RIGHT = 1;
    /** Direction: the row runs from the right edge to the left. */
    public static final int RIGHT_TO_LEFT = 2;

    private static final long FRAME_MS = 16;

    private int mDirection = RIGHT_TO_LEFT;
    /** Distance in dp that the row moves every 50 ms. */
    private int mScrollSpeed = 5;
    private int mViewMargin;
    private float mOffset;
    private boolean mNeedsReset;
    private boolean isPlaying;
    private boolean isPause;
    private long mLastFrame;
    private int mContentWidth;
    private OnMarqueeListener mOnMarqueeListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addViewInQueue(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void removeAllView() {
        removeAllViews();
    }

    public void setScrollSpeed(int scrollSpeed) {
        mScrollSpeed = scrollSpeed;
    }

    /**
     * LEFT_TO_RIGHT (1) or RIGHT_TO_LEFT (2).
     */
    public void setScrollDirection(int direction) {
        mDirection = direction;
    }

    /**
     * Gap in dp between neighbouring queued views.
     */
    public void setViewMargin(int viewMargin) {
        mViewMargin = viewMargin;
        requestLayout();
    }

    public void setOnMarqueeListener(OnMarqueeListener onMarqueeListener) {
        mOnMarqueeListener = onMarqueeListener;
    }

    /**
     * Starts one run from the beginning.
     */
    public void startScroll() {
        mNeedsReset = true;
        isPlaying = true;
        isPause = false;
        scheduleFrame();
    }

    /**
     * Ends the run and puts the row back at its start.
     */
    public void stopScroll() {
        isPlaying = false;
        isPause = false;
        removeCallbacks(this);
        mNeedsReset = true;
        applyStartOffset();
    }

    /**
     * Holds the row where it is; isPlaying stays true.
     */
    public void pauseScroll() {
        isPause = true;
        removeCallbacks(this);
    }

    /**
     * Goes on from where pauseScroll held the row.
     */
    public void startFromStopScroll() {
        isPause = false;
        isPlaying = true;
        scheduleFrame();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPause() {
        return isPause;
    }

    private void scheduleFrame() {
        removeCallbacks(this);
        mLastFrame = SystemClock.uptimeMillis();
        postDelayed(this, FRAME_MS);
    }

    private void applyStartOffset() {
        if (getWidth() > 0) {
            mOffset = mDirection == LEFT_TO_RIGHT ? -mContentWidth : getWidth();
            mNeedsReset = false;
            positionChildren();
        }
    }

    @Override
    public void run() {
        if (!isPlaying || isPause) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mNeedsReset) {
            applyStartOffset();
        } else if (getWidth() > 0) {
            float step = mScrollSpeed * getResources().getDisplayMetrics().density * (now - mLastFrame) / 50f;
            mOffset += mDirection == LEFT_TO_RIGHT ? step : -step;
            boolean done = mDirection == LEFT_TO_RIGHT ? mOffset >= getWidth() : mOffset <= -mContentWidth;
            positionChildren();
            if (done) {
                isPlaying = false;
                if (mOnMarqueeListener != null) {
                    mOnMarqueeListener.onFinished();
                }
                return;
            }
        }
        mLastFrame = now;
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentWidth = 0;
        int maxHeight = 0;
        int margin = (int) (mViewMargin * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            contentWidth += child.getMeasuredWidth() + (i > 0 ? margin : 0);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        mContentWidth = contentWidth;
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mNeedsReset && !isPlaying) {
            mOffset = mDirection == LEFT_TO_RIGHT ? -mContentWidth : r - l;
        }
        positionChildren();
    }

    private void positionChildren() {
        int margin = (int) (mViewMargin * getResources().getDisplayMetrics().density);
        int x = (int) mOffset;
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = (height - child.getMeasuredHeight()) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + margin;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPlaying && !isPause) {
            scheduleFrame();
        }
    }

    public interface OnMarqueeListener {
        void onFinished();
    }
}
