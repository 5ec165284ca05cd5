package com.quavinor.myframework.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over mList that inflates layoutId for each row and binds it through the
 * ViewHolder from getViewHolder. With no data and a no-data view set, the list shows that view
 * as its only row.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {

    protected Context context;
    protected int layoutId;
    protected List<T> mList;
    protected View mNoDataView;

    public SimpleAdapter(Context context) {
        this.context = context;
    }

    public SimpleAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract ViewHolder<T> getViewHolder();

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setNoDataView(View noDataView) {
        mNoDataView = noDataView;
    }

    private boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    @Override
    public int getCount() {
        if (isEmpty(mList)) {
            return mNoDataView != null ? 1 : 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return isEmpty(mList) ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isEmpty(mList)) {
            return mNoDataView;
        }
        ViewHolder<T> holder;
        // The no-data view carries no holder, so it is never reused as a row.
        if (convertView == null || convertView == mNoDataView) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = getViewHolder();
            holder.onFindView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        holder.onPositionChange(position);
        holder.onBindData(mList.get(position));
        return convertView;
    }
}
