/*
 * Feeds a wheel picker from the library's BaseWheelAdapter, which holds the string items that
 * getItem reads. bindView builds a styled TextView only when no recycled view is handed in, and
 * otherwise just replaces the text.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavinor.myframework.utils.UIUtil;
import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Wheel rows for the after-sale pickers: each item is shown as one centred line of text.
 */
public class MyWheelAdapter extends BaseWheelAdapter<String> {

    private final Context context;

    public MyWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // Recycled views are the ones this method returned, so the cast holds.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // The 8dp top and bottom padding set each row's height; the size 16 is in sp.
            textView.setPadding(0, UIUtil.Dp2Px(8), 0, UIUtil.Dp2Px(8));
            textView.setTextSize(16);
        }
        textView.setText(getItem(position));
        return textView;
    }
}
