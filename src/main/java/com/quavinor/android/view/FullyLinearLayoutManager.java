package com.quavinor.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that measures every item, so a RecyclerView inside a scroll view (or a
 * horizontal strip inside a list row) takes the size of all its items and shows them whole.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView then asks onMeasure below for its size.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            // Items are measured unbounded along the scrolling direction.
            child.measure(getChildMeasureSpec(widthSize, View.MeasureSpec.getMode(widthSpec),
                            paddingH + marginH, lp.width, !vertical),
                    getChildMeasureSpec(heightSize, View.MeasureSpec.getMode(heightSpec),
                            paddingV + marginV, lp.height, vertical));
            int childWidth = child.getMeasuredWidth() + marginH;
            int childHeight = child.getMeasuredHeight() + marginV;
            if (vertical) {
                width = Math.max(width, childWidth);
                height += childHeight;
            } else {
                width += childWidth;
                height = Math.max(height, childHeight);
            }
            recycler.recycleView(child);
        }
        setMeasuredDimension(chooseSize(widthSpec, width + paddingH, getMinimumWidth()),
                chooseSize(heightSpec, height + paddingV, getMinimumHeight()));
    }
}
