package com.quavinor.myframework.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that fills its views for one item (onBindData). The adapter sets position
 * before it binds.
 */
public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    protected int position;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindData(T data);

    public void onPositionChange(int position) {
        this.position = position;
    }
}
