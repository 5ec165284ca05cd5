package com.quavinor.android.view.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a StikkyHeader over a RecyclerView: stickTo(list), then the header and its sticky
 * children, then build().
 */
public class StikkyHeaderBuilder {

    private final RecyclerView mRecyclerView;
    private View mHeader;
    private boolean mAllowTouchBehindHeader;
    private int[] mMinViewPosition;

    private StikkyHeaderBuilder(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public static StikkyHeaderBuilder stickTo(RecyclerView recyclerView) {
        return new StikkyHeaderBuilder(recyclerView);
    }

    /**
     * With true, touches on parts of the header that don't handle them reach the list behind it.
     */
    public StikkyHeaderBuilder allowTouchBehindHeader(boolean allow) {
        mAllowTouchBehindHeader = allow;
        return this;
    }

    public StikkyHeaderBuilder setHeader(int id, ViewGroup root) {
        mHeader = root.findViewById(id);
        return this;
    }

    /**
     * Indexes of the header's children that stay in sight once the header has collapsed.
     */
    public StikkyHeaderBuilder minViewPositionHeader(int[] positions) {
        mMinViewPosition = positions;
        return this;
    }

    public StikkyHeader build() {
        if (!mAllowTouchBehindHeader) {
            // A clickable header takes every touch that lands on it.
            mHeader.setClickable(true);
        }
        // The list pads its first items below the header, and they scroll up under it.
        mRecyclerView.setClipToPadding(false);
        final RecyclerView recyclerView = mRecyclerView;
        final StikkyHeader stikkyHeader = new StikkyHeader(mRecyclerView.getContext(), mHeader, 0, null, null) {
            @Override
            protected View getScrollingView() {
                return recyclerView;
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                stikkyHeader.onContentScrolled(dy, !rv.canScrollVertically(-1));
            }
        });
        stikkyHeader.mMinViewPosition = mMinViewPosition;
        return stikkyHeader;
    }
}
