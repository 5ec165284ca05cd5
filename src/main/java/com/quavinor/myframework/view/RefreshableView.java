package com.quavinor.myframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical pull-to-refresh container. Its head view (a child given to setHeadView) is hidden
 * above the top by a negative top margin; when the content below cannot scroll up any more, a
 * downward drag pulls the head in. Released once the head is fully shown, the view refreshes: the
 * head stays and onRefresh is called until finishRefreshing hides it again. Released earlier, the
 * head just hides.
 */
public class RefreshableView extends LinearLayout {

    private View mHeadView;
    private int mHeadHeight;
    private PullToRefreshListener mListener;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;
    private boolean mRefreshing;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * headView must be a laid-out child of this view; it is hidden here.
     */
    public void setHeadView(View headView) {
        mHeadView = headView;
        mHeadHeight = headView.getHeight();
        setHeadMargin(-mHeadHeight);
    }

    public void setOnRefreshListener(PullToRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh and hides the head.
     */
    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeadView != null) {
            setHeadMargin(-mHeadHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeadView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && !contentCanScrollUp()) {
                    mPulling = true;
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeadView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mPulling && dy > mTouchSlop) {
                    mPulling = true;
                    mDownY = ev.getY();
                    dy = 0;
                }
                if (mPulling && !mRefreshing) {
                    // Half the finger's travel, never above the head's own height.
                    int margin = Math.min(0, -mHeadHeight + (int) (Math.max(0, dy) / 2));
                    setHeadMargin(margin);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mRefreshing) {
                        return true;
                    }
                    if (headMargin() >= 0) {
                        mRefreshing = true;
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeadMargin(-mHeadHeight);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadView && child.getVisibility() == VISIBLE) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    private int headMargin() {
        return ((MarginLayoutParams) mHeadView.getLayoutParams()).topMargin;
    }

    private void setHeadMargin(int margin) {
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) mHeadView.getLayoutParams();
        lp.topMargin = margin;
        mHeadView.setLayoutParams(lp);
    }

    public interface PullToRefreshListener {
        void onRefresh();
    }
}
