/*
 * Lays out children in wrapped lines, left to right, like words in a paragraph. onMeasure walks
 * the visible children with one wrap rule and sums the line heights plus vertical spacing to get
 * its own height. onLayout applies the same wrap test to the width it was given, then places each
 * line, widening the gaps when split spacing is on. The setters only store a value and request a
 * new layout, so both passes run again with it.
 */
package com.quavinor.myframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout: children stand left to right in their own sizes and wrap onto a new line when the
 * next one would pass the right edge. Horizontal and vertical spacing go between children and
 * lines; with split spacing on, each full line spreads its spare width evenly over its gaps.
 */
public class MyViewGroup extends ViewGroup {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private boolean mSplitSpacing;

    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
        requestLayout();
    }

    public void setSplitSpacing(boolean splitSpacing) {
        mSplitSpacing = splitSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing wraps, and every child lands on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The lineWidth > 0 test puts a child wider than maxWidth on a line of its own rather
            // than wrapping before it and leaving an empty line.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + w > maxWidth) {
                height += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line adds no trailing vertical spacing; with no visible children the height
        // stays 0 and only padding counts.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping here uses the final bounds, which may differ from the width seen in onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int top = getPaddingTop();
        int i = 0;
        while (i < count) {
            // Collect one line: children [i, end).
            int end = i;
            int lineWidth = 0;
            int lineHeight = 0;
            int items = 0;
            while (end < count) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    int w = child.getMeasuredWidth();
                    // As in onMeasure, the first child of a line is always taken, even when it is
                    // too wide.
                    if (items > 0 && lineWidth + mHorizontalSpacing + w > maxWidth) {
                        break;
                    }
                    lineWidth += (items > 0 ? mHorizontalSpacing : 0) + w;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                    items++;
                }
                end++;
            }
            float gap = mHorizontalSpacing;
            // Only lines followed by more children are spread; the last one keeps plain spacing.
            // Example: maxWidth 300, spacing 10, three children 80 wide: lineWidth 260, gap 10 +
            // 40/2 = 30, lefts 0, 110, 220, and the last child ends at 300.
            if (mSplitSpacing && items > 1 && end < count) {
                gap += (maxWidth - lineWidth) / (float) (items - 1);
            }
            float left = getPaddingLeft();
            for (int j = i; j < end; j++) {
                View child = getChildAt(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Left stays a float so fractional gaps do not add up to drift; only each x is
                // truncated.
                int x = (int) left;
                child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + gap;
            }
            top += lineHeight + mVerticalSpacing;
            i = end;
        }
    }
}
