package com.quavinor.myframework.view.swipemenulistview;

/**
 * Fills the swipe menu of a SwipeMenuListView row; called once for each row view it builds.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
