package com.quavinor.myframework.widget;

import android.view.View;

/**
 * Finds a row's child views once (onFindView) and fills them for each item (onBindData). The
 * adapter sets position, and for a child row of an expandable list also childPosition, before it
 * binds.
 */
public abstract class ViewHolder<T> {

    protected int position;
    protected int childPosition;

    public abstract void onFindView(View root);

    public abstract void onBindData(T data);

    public void onPositionChange(int position) {
        this.position = position;
    }
}
