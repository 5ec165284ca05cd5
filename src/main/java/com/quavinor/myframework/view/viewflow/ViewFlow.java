/*
 * Children are laid out side by side, each one view wide. scrollX decides which child is on
 * screen, and child i holds adapter position mFirstPosition + i. A drag moves scrollX directly,
 * and a release starts a Scroller toward a child index stored in mNextScreen. When the Scroller
 * finishes, computeScroll hands that index to moveTo, which shifts the window and recycles dropped
 * views through mRecycled into later adapter.getView calls. Adapter changes, setSelection and
 * setmSideBuffer rebuild the whole window through resetViews.
 */
package com.quavinor.myframework.view.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal pager fed by an adapter: each adapter view fills the whole width and a swipe or
 * fling turns to the neighbouring one. Only the views within the side buffer of the selected
 * position are kept, as children in position order, so with a side buffer at least the item
 * count every page is child number (position). The side buffer is also the number of dots the
 * indicator shows, and the dot of position % side buffer is the lit one, which suits an adapter
 * that repeats its n items many times over with a side buffer of n. With the auto-flow timer on
 * it turns one page on every time span.
 */
public class ViewFlow extends AdapterView<Adapter> {

    /**
     * A fling speed in pixels per second, because the velocity is computed per 1000 ms.
     */
    private static final int SNAP_VELOCITY = 600;
    private static final int INVALID_SCREEN = -1;

    private Adapter mAdapter;
    /**
     * Any change or invalidation of the data rebuilds the whole window.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };
    /**
     * With the default of 2, up to 5 children are kept.
     */
    private int mSideBuffer = 2;
    private int mCurrentAdapterIndex;
    /**
     * Adapter position of child 0. A child's index is its position minus this value.
     */
    private int mFirstPosition;
    /**
     * Child index a running snap is heading to, or INVALID_SCREEN. computeScroll turns it into the
     * new selection once the Scroller stops.
     */
    private int mNextScreen = INVALID_SCREEN;
    private final LinkedList<View> mRecycled = new LinkedList<>();
    private CircleFlowIndicator mIndicator;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private float mLastMotionX;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private long mTimeSpan = 3000;
    private boolean mAutoFlow;
    private final Runnable mAutoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            // The timer skips a turn while the user drags, while a snap runs, without an adapter,
            // or before the view has a width. It reposts itself in every case.
            if (!mDragging && mScroller.isFinished() && mAdapter != null && getWidth() > 0) {
                int screen = mCurrentAdapterIndex - mFirstPosition;
                // When the selection is the window's last child, the timer jumps back to position
                // 0 without animating, as long as there is more than one item.
                if (screen + 1 < getChildCount()) {
                    snapToScreen(screen + 1);
                } else if (mAdapter.getCount() > 1) {
                    setSelection(0);
                }
            }
            postDelayed(this, mTimeSpan);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the adapter's views around the current selection (set earlier by setSelection, or 0).
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Views from the old adapter are dropped without being recycled, so they never reach the
        // new adapter as convertView.
        removeAllViewsInLayout();
        mRecycled.clear();
        resetViews();
    }

    @Override
    public View getSelectedView() {
        int index = mCurrentAdapterIndex - mFirstPosition;
        // Returns null when there are no children.
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return mCurrentAdapterIndex;
    }

    /**
     * Jumps to position without scrolling; it may be set before the adapter.
     */
    @Override
    public void setSelection(int position) {
        // A negative position becomes 0. The upper bound is clamped in resetViews once the item
        // count is known.
        mCurrentAdapterIndex = Math.max(0, position);
        resetViews();
    }

    /**
     * How many views are kept on each side of the selected one, and how many dots the indicator
     * shows.
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = Math.max(0, sideBuffer);
        resetViews();
    }

    int getViewsCount() {
        return mSideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        // The indicator reads its dot count from mSideBuffer through getViewsCount.
        indicator.setViewFlow(this);
    }

    /**
     * Milliseconds between two turns of the auto-flow timer.
     */
    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        // Removing first keeps repeated calls from stacking several runnables.
        removeCallbacks(mAutoFlowRunnable);
        postDelayed(mAutoFlowRunnable, mTimeSpan);
    }

    /**
     * Drops all children and builds the window around the selection anew.
     */
    private void resetViews() {
        // Stops any running snap and forgets its target, because the children it pointed at are
        // about to be replaced.
        mScroller.forceFinished(true);
        mNextScreen = INVALID_SCREEN;
        // Old children go to mRecycled only while an adapter exists to reuse them.
        if (mAdapter != null) {
            for (int i = 0; i < getChildCount(); i++) {
                mRecycled.add(getChildAt(i));
            }
        }
        removeAllViewsInLayout();
        mFirstPosition = 0;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count > 0) {
            // A selection past the end is pulled back. For example, index 10 with 4 items becomes
            // 3.
            mCurrentAdapterIndex = Math.min(mCurrentAdapterIndex, count - 1);
            // The arithmetic is done in long so that a very large side buffer cannot overflow.
            // With 10 items, index 1 and a buffer of 2, the window covers positions 0 to 3.
            int first = (int) Math.max(0L, (long) mCurrentAdapterIndex - mSideBuffer);
            int last = (int) Math.min(count - 1L, (long) mCurrentAdapterIndex + mSideBuffer);
            mFirstPosition = first;
            for (int p = first; p <= last; p++) {
                addChild(obtainView(p), -1);
            }
        }
        requestLayout();
        invalidate();
        // The dot count and the lit dot may have changed, so the indicator is measured and drawn
        // again.
        if (mIndicator != null) {
            mIndicator.requestLayout();
            mIndicator.invalidate();
        }
    }

    /**
     * Makes position the selected one after a scroll, keeping the children that stay in the
     * window and only adding and dropping views at its ends.
     */
    private void moveTo(int position) {
        int count = mAdapter.getCount();
        int first = (int) Math.max(0L, (long) position - mSideBuffer);
        int last = (int) Math.min(count - 1L, (long) position + mSideBuffer);
        int oldLast = mFirstPosition + getChildCount() - 1;
        // With no overlap between the old window and the new one, nothing can be kept and the
        // window is rebuilt.
        if (first > oldLast || last < mFirstPosition) {
            mCurrentAdapterIndex = position;
            resetViews();
            return;
        }
        // Trims the front, trims the back, then grows the front and the back. With a buffer of 2,
        // moving from 5 (window 3..7) to 6 (window 4..8) drops the child for 3 and appends one for
        // 8.
        while (mFirstPosition < first) {
            View child = getChildAt(0);
            removeViewInLayout(child);
            mRecycled.add(child);
            mFirstPosition++;
        }
        while (mFirstPosition + getChildCount() - 1 > last) {
            View child = getChildAt(getChildCount() - 1);
            removeViewInLayout(child);
            mRecycled.add(child);
        }
        while (mFirstPosition > first) {
            mFirstPosition--;
            addChild(obtainView(mFirstPosition), 0);
        }
        for (int p = mFirstPosition + getChildCount(); p <= last; p++) {
            addChild(obtainView(p), -1);
        }
        mCurrentAdapterIndex = position;
        // The new children are measured and every child placed now, so the view does not jump
        // for a frame before the next layout pass.
        measureChildren();
        layoutChildren();
        // Keeps the same page on screen after children have shifted. If one child was dropped from
        // the front, the selected child is now at index 2, so scrollX becomes 2 × width.
        scrollTo((mCurrentAdapterIndex - mFirstPosition) * getWidth(), 0);
        requestLayout();
        if (mIndicator != null) {
            mIndicator.invalidate();
        }
    }

    private View obtainView(int position) {
        // Recycled views are handed out oldest first. The adapter may return them or ignore them.
        View convertView = mRecycled.isEmpty() ? null : mRecycled.removeFirst();
        View child = mAdapter.getView(position, convertView, this);
        // Children without params default to filling the flow.
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return child;
    }

    private void addChild(View child, int index) {
        // Adds the child without requesting a layout. Callers request the layout once themselves
        // after a batch of changes.
        addViewInLayout(child, index, child.getLayoutParams(), true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is passed on to the children. Otherwise each child wraps its content
        // within the parent's limit.
        int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
                : getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            // Without an exact height, the flow takes the height of its tallest child, capped by
            // an AT_MOST limit.
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    private void measureChildren() {
        // Uses the current size, so it only gives useful results after the first layout.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthSpec, heightSpec);
        }
    }

    private void layoutChildren() {
        int width = getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans i × width to (i + 1) × width. With a width of 720, child 2 covers 1440
            // to 2160.
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
        // scrollX is left alone during a drag or a pending snap, so a layout pass cannot yank the
        // page away from the finger or the animation.
        if (!mDragging && mScroller.isFinished() && mNextScreen == INVALID_SCREEN) {
            scrollTo((mCurrentAdapterIndex - mFirstPosition) * getWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastMotionX = ev.getX();
                mDownY = ev.getY();
                // A touch during a running snap counts as a drag at once, so the flow intercepts
                // and the finger catches the moving page.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Once a drag starts, the flow takes the gesture from its children.
        return mDragging;
    }

    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // The move must pass the slop and be more horizontal than vertical.
        if (!mDragging && dx > mTouchSlop && dx > dy) {
            mDragging = true;
            // Restarting from the current x avoids a jump by the slop distance.
            mLastMotionX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without children, the gesture is declined.
        if (getChildCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = mLastMotionX = ev.getX();
                mDownY = ev.getY();
                // The auto-flow timer is paused while the finger is down. On release it restarts
                // only if startAutoFlowTimer has been called.
                removeCallbacks(mAutoFlowRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                if (mDragging) {
                    // A finger moving left gives a positive delta, which scrolls toward the next
                    // page.
                    int delta = (int) (mLastMotionX - ev.getX());
                    mLastMotionX = ev.getX();
                    // The scroll stays between the first and last child.
                    int maxX = (getChildCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(maxX, getScrollX() + delta)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int screen = mCurrentAdapterIndex - mFirstPosition;
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                // Positive velocity means the finger moved right, so a fast fling goes to the
                // previous page. Only a real up event flings, and a cancel falls through to the
                // nearest page.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && velocity > SNAP_VELOCITY && screen > 0) {
                    snapToScreen(screen - 1);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && velocity < -SNAP_VELOCITY
                        && screen < getChildCount() - 1) {
                    snapToScreen(screen + 1);
                } else {
                    // Snaps to the nearest page. With a scroll of 400 and a width of 720, (400 +
                    // 360) / 720 = 1. The max guards against a width of 0.
                    snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mAutoFlow) {
                    removeCallbacks(mAutoFlowRunnable);
                    postDelayed(mAutoFlowRunnable, mTimeSpan);
                }
                break;
            }
        }
        return true;
    }

    private void snapToScreen(int screen) {
        // The target index is clamped to the existing children.
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        mNextScreen = screen;
        int delta = screen * getWidth() - getScrollX();
        // The duration is 2 ms per pixel plus 100 ms, capped at 600. A distance of 150 px takes
        // 400 ms, and 720 px takes 600 ms.
        mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(600, Math.abs(delta) * 2 + 100));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its offset and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        } else if (mNextScreen != INVALID_SCREEN) {
            // The snap target is cleared before moveTo, so the window shifts once per finished
            // snap.
            int position = mFirstPosition + mNextScreen;
            mNextScreen = INVALID_SCREEN;
            moveTo(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer started before the view was detached resumes when it is attached again.
        if (mAutoFlow) {
            startAutoFlowTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending turns are removed so the runnable stops reposting itself while detached.
        // mAutoFlow is kept so that reattaching restarts the timer.
        removeCallbacks(mAutoFlowRunnable);
        super.onDetachedFromWindow();
    }
}
