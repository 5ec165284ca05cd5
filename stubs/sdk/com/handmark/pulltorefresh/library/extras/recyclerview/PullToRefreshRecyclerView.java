// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh), written for this app.
package com.handmark.pulltorefresh.library.extras.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Stand-in for the pull-to-refresh library's RecyclerView extra: a PullToRefreshBase holding a
 * RecyclerView. An OnVisibleItemListener, when set, decides whether the list is at its top or end.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    /** Says whether the first or the last item is in view, so a pull may start there. */
    public interface OnVisibleItemListener {
        boolean isFirstItemVisible();

        boolean isLastItemVisible();
    }

    private OnVisibleItemListener mOnVisibleItemListener;

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    public void setOnVisibleItemListener(OnVisibleItemListener listener) {
        mOnVisibleItemListener = listener;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mOnVisibleItemListener != null ? mOnVisibleItemListener.isFirstItemVisible() : super.isReadyForPullStart();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return mOnVisibleItemListener != null ? mOnVisibleItemListener.isLastItemVisible() : super.isReadyForPullEnd();
    }
}
