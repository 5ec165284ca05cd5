package com.quavinor.android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical GridLayoutManager that measures every row, so a grid inside a scroll view takes the
 * height of all its rows and shows them whole. Rows are filled as the span size lookup says.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView then asks onMeasure below for its size.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int spanCount = getSpanCount();
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int contentWidth = Math.max(0, widthSize - paddingH);
        int height = 0;
        int rowHeight = 0;
        int spansUsed = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            int spanSize = getSpanSizeLookup().getSpanSize(i);
            if (spansUsed + spanSize > spanCount) {
                // The item does not fit in this row: it starts the next one.
                height += rowHeight;
                rowHeight = 0;
                spansUsed = 0;
            }
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(contentWidth * spanSize / spanCount, View.MeasureSpec.EXACTLY,
                            marginH, lp.width, false),
                    getChildMeasureSpec(heightSize, View.MeasureSpec.getMode(heightSpec),
                            paddingV + marginV, lp.height, true));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + marginV);
            spansUsed += spanSize;
            recycler.recycleView(child);
        }
        height += rowHeight;
        setMeasuredDimension(chooseSize(widthSpec, widthSize, getMinimumWidth()),
                chooseSize(heightSpec, height + paddingV, getMinimumHeight()));
    }
}
