// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh), written for this app.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library's scroll view: a PullToRefreshBase holding a
 * ScrollView. The child given inside it in a layout becomes the ScrollView's content.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ScrollView scrollView = getRefreshableView();
        // Null while the base class adds its own views.
        if (scrollView != null && child != scrollView) {
            scrollView.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
