package com.quavinor.android.view.sticky;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Header laid over the top of a scrolling view. The scrolling view gets a top padding as tall as
 * the header, so its first content starts below it; as the content scrolls up, the header moves
 * up with it until only its minimum height is left, which then stays stuck at the top. The minimum
 * is the given offset plus the heights of the header's children at the sticky positions.
 */
public abstract class StikkyHeader {

    protected Context mContext;
    protected View mHeader;
    protected int mMinHeightHeader;
    protected int mHeightHeader;
    protected HeaderAnimator mHeaderAnimator;
    protected View[] mAnimatedViews;
    /**
     * Indexes of the header's children that stay visible when it has collapsed.
     */
    int[] mMinViewPosition;
    private final int mOffset;

    protected StikkyHeader(Context ctx, View header, int offset, int[] animatedViewsId, HeaderAnimator animator) {
        mContext = ctx;
        mHeader = header;
        mOffset = offset;
        mMinHeightHeader = offset;
        mHeaderAnimator = animator;
        if (animatedViewsId != null) {
            mAnimatedViews = new View[animatedViewsId.length];
            for (int i = 0; i < animatedViewsId.length; i++) {
                mAnimatedViews[i] = header.findViewById(animatedViewsId[i]);
            }
        }
    }

    /**
     * The view whose content scrolls under the header, or null when there is none to pad.
     */
    protected abstract View getScrollingView();

    public View getHeader() {
        return mHeader;
    }

    /**
     * Measures the header again, e.g. after its children were shown or hidden, and pads the
     * scrolling view by its new height.
     */
    public void measureHeaderHeight() {
        int width = mHeader.getWidth();
        if (width == 0 && getScrollingView() != null) {
            width = getScrollingView().getWidth();
        }
        mHeader.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mHeightHeader = mHeader.getMeasuredHeight();
        mMinHeightHeader = mOffset;
        if (mMinViewPosition != null && mHeader instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) mHeader;
            for (int position : mMinViewPosition) {
                View child = group.getChildAt(position);
                if (child != null && child.getVisibility() != View.GONE) {
                    mMinHeightHeader += child.getMeasuredHeight();
                    if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                        mMinHeightHeader += lp.topMargin + lp.bottomMargin;
                    }
                }
            }
        }
        View scrollingView = getScrollingView();
        if (scrollingView != null) {
            scrollingView.setPadding(scrollingView.getPaddingLeft(), mHeightHeader,
                    scrollingView.getPaddingRight(), scrollingView.getPaddingBottom());
        }
    }

    /**
     * Places the header for content scrolled scrollValue pixels up from its start.
     */
    public void updateHeightHeader(int scrollValue) {
        int maxTranslation = Math.max(0, mHeightHeader - mMinHeightHeader);
        int translation = Math.min(Math.max(scrollValue, 0), maxTranslation);
        mHeader.setTranslationY(-translation);
        if (mHeaderAnimator != null) {
            mHeaderAnimator.onScroll(mHeader, mAnimatedViews,
                    maxTranslation == 0 ? 0f : (float) translation / maxTranslation);
        }
    }
}
