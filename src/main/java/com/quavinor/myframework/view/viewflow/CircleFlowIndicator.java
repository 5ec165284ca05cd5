/*
 * Draws one dot per slot in the linked ViewFlow's side buffer and lights the slot given by the
 * selected position modulo that count. setViewFlow links the flow and is reached through
 * ViewFlow.setFlowIndicator. ViewFlow requests a new layout and redraw of this view whenever its
 * window or selection changes.
 */
package com.quavinor.myframework.view.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewFlow, one per page (the flow's side buffer), centred; the dot of the
 * current page is red, the others grey.
 */
public class CircleFlowIndicator extends View {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewFlow mViewFlow;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius of 3 density-independent pixels. Each dot gets a slot 4 radii wide.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mActivePaint.setColor(Color.parseColor("#E4393C"));
        mInactivePaint.setColor(Color.parseColor("#CCCCCC"));
    }

    void setViewFlow(ViewFlow viewFlow) {
        mViewFlow = viewFlow;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five dots with a radius of 6 need 5 × 24 = 120 px plus padding. The height is one
        // diameter plus padding, plus 1.
        int width = (int) (getCount() * mRadius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom() + 1;
        // resolveSize keeps the result within the parent's measure spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // With the selection at 7 and 3 dots, dot 1 is lit.
        int active = mViewFlow.getSelectedItemPosition() % count;
        float spacing = mRadius * 4;
        // Centres the row of slots and puts each dot in the middle of its slot. With a width of
        // 300, 3 dots and a spacing of 24, the centres fall at 126, 150 and 174.
        float left = (getWidth() - count * spacing) / 2 + spacing / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, mRadius, i == active ? mActivePaint : mInactivePaint);
        }
    }
}
