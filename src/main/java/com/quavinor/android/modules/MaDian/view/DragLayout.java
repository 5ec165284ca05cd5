package com.quavinor.android.modules.MaDian.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, the first child over the second. When the first page's content
 * can scroll no further down, dragging it up far enough pulls the second page in, which then sits
 * below the title bar (setTitleHeight); onViewPosChanged brings the first page back. The
 * ShowNextPageNotifier hears of each page change.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onDragNext();

        void onDragPre();
    }

    private final ViewDragHelper mDragHelper;
    private View frameView1;
    private View frameView2;
    private int viewHeight;
    private int titleHeight;
    /**
     * Current top of the first page: 0 while it is shown, secondPageTop() while the second is.
     */
    private int page1Top;
    private boolean onSecondPage;
    private ShowNextPageNotifier nextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    /**
     * Height of the title bar laid over this layout; the second page is shown below it.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        requestLayout();
    }

    /**
     * Slides back to the first page, e.g. after the second page was pulled down.
     */
    public void onViewPosChanged() {
        if (onSecondPage && mDragHelper.smoothSlideViewTo(frameView1, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frameView1 = getChildAt(0);
        frameView2 = getChildAt(1);
    }

    private int secondPageTop() {
        return titleHeight - viewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        frameView1.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        frameView2.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - titleHeight), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        viewHeight = b - t;
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            page1Top = onSecondPage ? secondPageTop() : 0;
        }
        int width = r - l;
        frameView1.layout(0, page1Top, width, page1Top + frameView1.getMeasuredHeight());
        int page2Top = page1Top + viewHeight;
        frameView2.layout(0, page2Top, width, page2Top + frameView2.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The second page keeps its own touches; only the first page is dragged.
        return !onSecondPage && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onSecondPage) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Whether the view, or a view inside it, can still scroll its content down.
     */
    private static boolean canScrollDown(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == frameView1 && !onSecondPage && !canScrollDown(frameView1);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return Math.max(1, viewHeight - titleHeight);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The first page moves up only, and no further than where the second is shown.
            return Math.max(secondPageTop(), Math.min(0, top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            page1Top = top;
            // The second page follows right below the first.
            ViewCompat.offsetTopAndBottom(frameView2, dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past a sixth of the height the second page comes in; less falls back.
            int finalTop = page1Top < -viewHeight / 6 ? secondPageTop() : 0;
            if (mDragHelper.settleCapturedViewAt(0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                onPageSettled();
            }
        }
    }

    private void onPageSettled() {
        if (!onSecondPage && page1Top == secondPageTop()) {
            onSecondPage = true;
            if (nextPageListener != null) {
                nextPageListener.onDragNext();
            }
        } else if (onSecondPage && page1Top == 0) {
            onSecondPage = false;
            if (nextPageListener != null) {
                nextPageListener.onDragPre();
            }
        }
    }
}
