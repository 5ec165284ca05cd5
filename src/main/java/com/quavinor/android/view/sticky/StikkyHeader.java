package com.quavinor.android.view.sticky;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Header laid over the top of a scrolling view. The scrolling view gets a top padding as tall as
 * the header, so its first content starts below it; as the content scrolls up, the header moves
 * up with it until only its minimum height is left, which then stays stuck at the top. The minimum
 * is the given offset plus the heights of the header's children at the sticky positions. When a
 * pull-to-refresh container pulls the content, the header moves along with it.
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
    /**
     * How far the content has scrolled up from its start, in pixels.
     */
    private int mScrolledY;
    /**
     * How far the content is pulled down (negative: up) by the container around it.
     */
    private int mPullOffset;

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
        View scrollingView = getScrollingView();
        int width = mHeader.getWidth();
        if (width == 0 && scrollingView != null) {
            width = scrollingView.getWidth();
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
        if (scrollingView != null) {
            scrollingView.setPadding(scrollingView.getPaddingLeft(), mHeightHeader,
                    scrollingView.getPaddingRight(), scrollingView.getPaddingBottom());
        }
        placeHeader();
    }

    /**
     * Moves the header with the content, which the pull-to-refresh container around it has pulled
     * scrollValue pixels down (negative: up; 0 at rest).
     */
    public void updateHeightHeader(int scrollValue) {
        mPullOffset = scrollValue;
        placeHeader();
    }

    /**
     * The content scrolled dy pixels further up (negative: down); atTop when it is back at its
     * start.
     */
    protected void onContentScrolled(int dy, boolean atTop) {
        mScrolledY = atTop ? 0 : mScrolledY + dy;
        placeHeader();
    }

    private void placeHeader() {
        int maxCollapse = Math.max(0, mHeightHeader - mMinHeightHeader);
        int collapse = Math.min(Math.max(mScrolledY, 0), maxCollapse);
        mHeader.setTranslationY(mPullOffset - collapse);
        if (mHeaderAnimator != null) {
            mHeaderAnimator.onScroll(mHeader, mAnimatedViews,
                    maxCollapse == 0 ? 0f : (float) collapse / maxCollapse);
        }
    }
}
