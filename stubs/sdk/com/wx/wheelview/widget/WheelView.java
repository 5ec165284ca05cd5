// Stand-in for the wheel library com.wx.wheelview, written for this app.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * Stand-in for the wheel library's WheelView: a list that shows wheelSize rows and keeps one chosen
 * row, which a tap changes and which is drawn in the style's selected colour.
 */
public class WheelView<T> extends ListView {

    /** The look of the rows; Holo separates them with thin lines. */
    public enum Skin {
        Holo
    }

    /** Colours of the wheel. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.WHITE;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
    }

    private BaseWheelAdapter<T> adapter;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;
    private int currentPosition;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    /** Number of rows in view. */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setSkin(Skin skin) {
        setDivider(new ColorDrawable(Color.LTGRAY));
        setDividerHeight(1);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        invalidateViews();
    }

    public void setWheelData(List<T> list) {
        adapter.setData(list);
        if (currentPosition >= list.size()) {
            currentPosition = 0;
        }
    }

    /** Chooses the item at position and scrolls it to the middle row. */
    @Override
    public void setSelection(int position) {
        currentPosition = position;
        super.setSelection(Math.max(0, position - wheelSize / 2));
        invalidateViews();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Colours a row made by the adapter. */
    public void paint(View row, int position) {
        if (row instanceof TextView) {
            ((TextView) row).setTextColor(position == currentPosition ? style.selectedTextColor : style.textColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && adapter.getCount() > 0) {
            View row = adapter.getView(0, null, this);
            row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int height = (row.getMeasuredHeight() + getDividerHeight()) * wheelSize;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
