package com.quavinor.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh container holding a SizeChangeListView, so the screen hears when the list is
 * resized (e.g. by the soft keyboard); it refreshes and loads at the end like the app's other
 * pull-down lists.
 */
public class MyPullToRefreshSizeChangeListView extends PullToRefreshBase<SizeChangeListView> {

    public MyPullToRefreshSizeChangeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SizeChangeListView createRefreshableView(Context context, AttributeSet attrs) {
        return new SizeChangeListView(context, attrs);
    }
}
