// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh), written for this app.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the pull-to-refresh library's list as this app uses it: the pull-down list whose
 * screens also load the next page on reaching the end (setAutoLoadOnBottom, onAllDataLoaded and
 * reset, from PullToRefreshBase).
 */
public class MyPullToRefreshListView extends PullToRefreshListView {

    public MyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
