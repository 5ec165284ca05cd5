/*
 * Feeds a RecyclerView from a list. onCreateViewHolder inflates layoutId and passes the view to
 * the subclass's getViewHolder. onBindViewHolder stores the position on that holder and then binds
 * the item at it. setList replaces the list and triggers a full rebind, and a null list counts as
 * zero items.
 */
package com.quavinor.myframework.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over mList that inflates layoutId for each item and binds it through the
 * RecyclerViewHolder from getViewHolder.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected int layoutId;
    protected List<T> mList;

    public SimpleRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The one-argument constructor leaves layoutId at zero, but onCreateViewHolder inflates it
     * either way.
     */
    public SimpleRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract RecyclerViewHolder<T> getViewHolder(View itemView);

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns what getViewHolder made.
        RecyclerViewHolder<T> viewHolder = (RecyclerViewHolder<T>) holder;
        viewHolder.onPositionChange(position);
        viewHolder.onBindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
