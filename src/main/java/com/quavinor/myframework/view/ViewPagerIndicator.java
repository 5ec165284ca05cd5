/*
 * Shows a row of page titles above a ViewPager and draws a red bar under them that slides with the
 * pager's scrolling. setTabItemTitles builds one equal-width TextView per title. setViewPager
 * registers a page-change listener: scroll callbacks store the page and fraction in mPosition and
 * mOffset and redraw the bar, and selection callbacks recolour the titles. Because
 * setTabItemTitles re-applies the highlight for mPosition, titles and pager can be set in either
 * order.
 */
package com.quavinor.myframework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tab strip for a ViewPager: one equal-width title per page, the current one in red with a red
 * bar under it that follows the pager's scrolling. Tapping a title turns the pager to that page.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#E4393C");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Two density-independent pixels rounded to whole pixels. For example, density 1.5 gives 3 +
     * 0.5 = 3.5, which truncates to 3 px.
     */
    private final int mBarHeight;
    private ViewPager mViewPager;
    /**
     * Index of the page at the left of the current scroll, as reported by onPageScrolled.
     */
    private int mPosition;
    /**
     * Fraction from 0 to 1 of the way toward the next page. Added to mPosition, it places the bar
     * between two tabs.
     */
    private float mOffset;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(COLOR_SELECTED);
        mBarHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTabItemTitles(List<String> titles) {
        // Clears earlier titles so that a repeated call replaces the tabs instead of appending to
        // them.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(COLOR_NORMAL);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setViewPager has been called, taps on a title do nothing.
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // A width of 0 with weight 1 gives every title the same share of the strip.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the title at mPosition in case the pager was linked before the titles were set.
        highlight(mPosition);
    }

    /**
     * Links the strip to pager (which must already have its adapter) and turns it to position.
     */
    public void setViewPager(ViewPager pager, int position) {
        mViewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While a drag from page 1 to page 2 is halfway, this stores position 1 with an
                // offset of 0.5.
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setCurrentItem(position);
        // The state is set directly so that the bar and colours are right even when the pager
        // reports no change, for example when it is already on that page.
        mPosition = position;
        mOffset = 0;
        highlight(position);
        invalidate();
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the bar lands on top of the titles.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // With a width of 900 and 3 tabs, each tab is 300 px wide. Position 1 with offset 0.5 puts
        // the bar at 450 to 750 across the bottom mBarHeight pixels.
        float tabWidth = getWidth() / (float) count;
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, getHeight() - mBarHeight, left + tabWidth, getHeight(), mPaint);
    }
}
