package com.quavinor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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
        SwipeMenuListView list = new SwipeMenuListView(context, attrs);
        // Like the library's pull lists, the list holds a header row (here empty), so item
        // positions in click callbacks start at 1.
        list.addHeaderView(new View(context), null, false);
        return list;
    }
}
