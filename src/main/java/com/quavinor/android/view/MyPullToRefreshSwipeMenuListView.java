package com.quavinor.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuListView;

/**
 * Pull-to-refresh container holding a SwipeMenuListView, whose rows swipe open a menu; it
 * refreshes and loads at the end like the app's other pull-down lists.
 */
public class MyPullToRefreshSwipeMenuListView extends PullToRefreshBase<SwipeMenuListView> {

    public MyPullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        return new SwipeMenuListView(context, attrs);
    }
}
