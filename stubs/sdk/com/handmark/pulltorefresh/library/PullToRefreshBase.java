// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh), written for this app.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh). A container that creates
 * and holds a scrolling view (getRefreshableView). Dragging the content down from its top, or up
 * from its end in Mode.BOTH, by more than a threshold and letting go reports a refresh to the
 * listener; the content stays pulled until onRefreshComplete. With setAutoLoadOnBottom(true),
 * scrolling to the end of the content reports a pull up as well. Subclasses say which view is held
 * through createRefreshableView.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** Which pulls are reported. */
    public enum Mode {
        /** Only a pull down from the top; the default. */
        PULL_FROM_START,
        /** A pull down from the top and a pull up from the end. */
        BOTH
    }

    /** Told of every refresh, whichever the direction. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told of a pull down and a pull up apart. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told how far the content is pulled, in pixels: positive down, negative up, 0 at rest. */
    public interface OnMyScrollListener {
        void move(int scrollValue);
    }

    /** A drag of 2 px moves the content 1 px. */
    private static final int FRICTION = 2;

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<? super T> mOnRefreshListener;
    private OnRefreshListener2<? super T> mOnRefreshListener2;
    private OnMyScrollListener mOnMyScrollListener;
    private boolean mRefreshing;
    private boolean mAutoLoadOnBottom;
    private boolean mAllDataLoaded;
    private float mInitialY;
    /** 1 while pulling down from the top, -1 while pulling up from the end, 0 otherwise. */
    private int mPullDirection;
    private int mOffset;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = addLabel(context, Gravity.TOP);
        mFooter = addLabel(context, Gravity.BOTTOM);
        mRefreshableView = createRefreshableView(context, attrs);
        // The id from the layout stays with this container only.
        mRefreshableView.setId(View.NO_ID);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshableView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkAutoLoad();
            }
        });
    }

    /**
     * Creates the scrolling view this container holds. Called from the constructor, before the
     * subclass's own fields are set.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether a pull down may start: by default when the content cannot scroll further up. */
    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    /** Whether a pull up may start: by default when the content cannot scroll further down. */
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    private TextView addLabel(Context context, int gravity) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold, gravity));
        return label;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** A listener may be written for the held view's type or any of its supertypes. */
    public void setOnRefreshListener(OnRefreshListener<? super T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<? super T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setOnMyScrollListener(OnMyScrollListener listener) {
        mOnMyScrollListener = listener;
    }

    /** Whether the held view shows the platform's over-scroll effect at its edges. */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        mRefreshableView.setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    /** When on, scrolling to the end of the content reports a pull up (until onAllDataLoaded). */
    public void setAutoLoadOnBottom(boolean autoLoad) {
        mAutoLoadOnBottom = autoLoad;
    }

    /** Stops the loading on reaching the end until reset() or the next pull down. */
    public void onAllDataLoaded() {
        mAllDataLoaded = true;
    }

    /** Back to rest: no refresh running, content in place, loading at the end allowed again. */
    public void reset() {
        mAllDataLoaded = false;
        onRefreshComplete();
    }

    /** Starts a refresh from the top as if the content had been pulled down, and reports it. */
    public void setRefreshing() {
        if (!mRefreshing) {
            startRefresh(true);
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        setOffset(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfReady(event.getY() - mInitialY);
                break;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                if (mPullDirection == 0) {
                    startPullIfReady(dy);
                }
                if (mPullDirection != 0) {
                    int offset = (int) dy / FRICTION;
                    setOffset(mPullDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDirection != 0) {
                    if (Math.abs(mOffset) >= mThreshold) {
                        startRefresh(mPullDirection > 0);
                    } else {
                        setOffset(0);
                    }
                    mPullDirection = 0;
                }
                return true;
        }
        return false;
    }

    private void startPullIfReady(float dy) {
        if (dy > mTouchSlop && isReadyForPullStart()) {
            mPullDirection = 1;
        } else if (dy < -mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd()) {
            mPullDirection = -1;
        }
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        if (fromStart) {
            mAllDataLoaded = false;
        }
        setOffset(fromStart ? mThreshold : -mThreshold);
        notifyRefresh(fromStart);
    }

    private void checkAutoLoad() {
        // Only when the content has been scrolled down to its end, not when it fits the view.
        if (mAutoLoadOnBottom && !mAllDataLoaded && !mRefreshing
                && mRefreshableView.canScrollVertically(-1) && isReadyForPullEnd()) {
            mRefreshing = true;
            notifyRefresh(false);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyRefresh(boolean fromStart) {
        // Raw, since a listener for a supertype of T is handed this container as it is.
        OnRefreshListener2 listener2 = mOnRefreshListener2;
        OnRefreshListener listener = mOnRefreshListener;
        if (listener2 != null) {
            if (fromStart) {
                listener2.onPullDownToRefresh(this);
            } else {
                listener2.onPullUpToRefresh(this);
            }
        } else if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void setOffset(int offset) {
        boolean moved = offset != mOffset;
        mOffset = offset;
        mRefreshableView.setTranslationY(offset);
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
        TextView label = offset > 0 ? mHeader : mFooter;
        if (mRefreshing) {
            label.setText("正在加载...");
        } else if (Math.abs(offset) >= mThreshold) {
            label.setText("松开刷新");
        } else {
            label.setText(offset > 0 ? "下拉刷新" : "上拉加载");
        }
        if (moved && mOnMyScrollListener != null) {
            mOnMyScrollListener.move(offset);
        }
    }
}
