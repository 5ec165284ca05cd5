package com.quavinor.myframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Product page scroller: a ParallaxScrollView that also tells its listener how far the page has
 * scrolled under the title bar, as an alpha from 0 (top) to 255 (the header has passed under the
 * bar), and when the stretched header grows or shrinks.
 */
public class ProductScrollView extends ParallaxScrollView {

    private OnTouchEventMoveListener mListener;
    private int mTitleBarHeight;
    private int mHeaderHeight;

    public ProductScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param view          the header, stretched when pulled down
     * @param maxHeight     the most the header stretches to
     * @param titleBarDp    height in dp of the title bar drawn over the page
     */
    public void setParallaxView(View view, int maxHeight, int titleBarDp) {
        setParallaxView(view, maxHeight);
        mHeaderHeight = view.getHeight();
        mTitleBarHeight = (int) (titleBarDp * getResources().getDisplayMetrics().density);
    }

    public void setOnTouchEventMoveListener(OnTouchEventMoveListener listener) {
        mListener = listener;
    }

    @Override
    protected void setHeaderHeight(int height) {
        super.setHeaderHeight(height);
        if (mListener != null) {
            if (height > mHeaderHeight) {
                mListener.onSlideDown(getOriginalHeaderHeight(), height);
            } else if (height < mHeaderHeight) {
                mListener.onSlideUp(getOriginalHeaderHeight(), height);
            }
        }
        mHeaderHeight = height;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            int range = Math.max(1, getOriginalHeaderHeight() - mTitleBarHeight);
            int alpha = Math.min(255, Math.max(0, t * 255 / range));
            mListener.onSlide(alpha);
        }
    }

    public interface OnTouchEventMoveListener {
        void onSlideUp(int mOriginalHeaderHeight, int mHeaderHeight);

        void onSlideDown(int mOriginalHeaderHeight, int mHeaderHeight);

        void onSlide(int alpha);
    }
}
