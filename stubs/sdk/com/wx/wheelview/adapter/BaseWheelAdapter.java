// Stand-in for the wheel library com.wx.wheelview, written for this app.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wx.wheelview.widget.WheelView;

import java.util.List;

/**
 * Stand-in for the wheel library's adapter base: holds the items a WheelView was given
 * (setWheelData) and lets a subclass make the row view for each in bindView. The wheel then colours
 * a row that is a TextView by its style.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList;

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position, convertView, parent);
        if (parent instanceof WheelView) {
            ((WheelView<?>) parent).paint(view, position);
        }
        return view;
    }

    /** Makes (or refills convertView as) the row for the item at position. */
    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
