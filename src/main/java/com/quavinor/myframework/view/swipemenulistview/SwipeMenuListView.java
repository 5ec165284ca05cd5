/*
 * Adds a swipe-left menu to every row of a ListView. setAdapter wraps the caller's adapter in
 * MenuAdapter, which places each row view inside a SwipeRow whose menu sits beyond its right edge.
 * Touches pass through onDown and checkSwipeStart, which settle each gesture as a row swipe or a
 * list scroll and record it in mTouchState. A swipe drives the row's scrollX directly and snaps it
 * open or shut on release. mOpenRow remembers the row left open, so the next touch on any other
 * row closes it.
 */
package com.quavinor.myframework.view.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows swipe left to uncover a menu that the SwipeMenuCreator builds. Each row of
 * the given adapter is wrapped in a row that holds the menu to the right of the content; a drag
 * to the left slides it in and a drag back, or a touch on another row, slides it out. A tap on a
 * menu item reaches the OnMenuItemClickListener with the adapter position of the row, its menu
 * and the item's index; when the listener returns false the menu closes.
 */
public class SwipeMenuListView extends ListView {

    /**
     * No decision yet: the finger has not passed the touch slop since the down event.
     */
    private static final int STATE_NONE = 0;
    /**
     * A horizontal drag is moving mTouchRow.
     */
    private static final int STATE_SWIPE = 1;
    /**
     * A vertical move past the slop happened first, so no row swipe can start for the rest of this
     * gesture.
     */
    private static final int STATE_SCROLL = 2;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The row's scrollX at the down event. A drag on an already open row therefore continues from
     * the open position instead of from 0.
     */
    private int mStartScroll;
    private int mTouchState;
    private SwipeRow mTouchRow;
    /**
     * The row whose menu was left open after the last release, or null.
     */
    private SwipeRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The caller's adapter is reached through MenuAdapter.getWrappedAdapter. A null adapter is
        // passed through unwrapped.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles each down event here, because intercept sees it even when a child such
                // as a menu button goes on to consume the gesture.
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSwipeStart(ev)) {
                    // Returning true takes the rest of the gesture away from the child under the
                    // finger once a swipe starts.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves reach this method directly when no child took the down event, so the swipe
                // decision is made here as well. The ListView's own tracking is then cancelled so
                // it neither scrolls nor keeps the row pressed.
                if (mTouchState == STATE_NONE && checkSwipeStart(ev)) {
                    cancelSuper(ev);
                }
                if (mTouchState == STATE_SWIPE) {
                    // Dragging left raises the scroll. With a start of 0, mDownX of 500 and a
                    // finger now at 380, the row scrolls to 120, clamped by swipeTo to
                    // 0..menuWidth.
                    mTouchRow.swipeTo(mStartScroll + (int) (mDownX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == STATE_SWIPE) {
                    mTouchState = STATE_NONE;
                    // The row opens if it is past half the menu. With a menu of 240, a scroll of
                    // 130 opens it and a scroll of 100 closes it.
                    boolean open = mTouchRow.getScrollX() > mTouchRow.getMenuWidth() / 2;
                    mTouchRow.smoothTo(open);
                    mOpenRow = open ? mTouchRow : null;
                    // Cancels the ListView's gesture so that lifting the finger after a swipe is
                    // not taken as a click on the item.
                    cancelSuper(ev);
                    return true;
                }
                mTouchState = STATE_NONE;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mTouchState = STATE_NONE;
        mTouchRow = null;
        // The visible child for an adapter position sits at index position minus the first visible
        // position.
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (position != INVALID_POSITION) {
            View view = getChildAt(position - getFirstVisiblePosition());
            // Rows with an empty menu (width 0) are never chosen, so they cannot be swiped.
            if (view instanceof SwipeRow && ((SwipeRow) view).getMenuWidth() > 0) {
                mTouchRow = (SwipeRow) view;
            }
        }
        // A touch on another row, or on no row at all, closes the open row. Touching the open row
        // itself leaves it open so it can be dragged shut.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.smoothTo(false);
            mOpenRow = null;
        }
        mStartScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    /**
     * Decides, once the finger has moved past the slop, whether this touch swipes a row.
     */
    private boolean checkSwipeStart(MotionEvent ev) {
        // Once a gesture is settled as a swipe or a scroll, it stays that way until the next down
        // event.
        if (mTouchState != STATE_NONE) {
            return mTouchState == STATE_SWIPE;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // The drag must pass the slop and be more horizontal than vertical. With a slop of 16, dx
        // 20 and dy 5 start a swipe, while dx 20 and dy 25 do not.
        if (dx > mTouchSlop && dx > dy && mTouchRow != null) {
            mTouchState = STATE_SWIPE;
            // Restarting the measurement here stops the row from jumping by the slop distance on
            // the first swipe move.
            mDownX = ev.getX();
            // Stops ancestors from taking over the gesture while the row is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        if (dy > mTouchSlop) {
            mTouchState = STATE_SCROLL;
        }
        return false;
    }

    private void cancelSuper(MotionEvent ev) {
        // A copy is sent so the caller's event keeps its own action. The copy is recycled after
        // use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void onMenuItemClick(SwipeRow row, int index) {
        // With no listener, keepOpen is false and the menu closes after a tap.
        boolean keepOpen = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.smoothTo(false);
            // mOpenRow is cleared only when it is this row, because another row may have become
            // the open one since.
            if (mOpenRow == row) {
                mOpenRow = null;
            }
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * @return false to close the menu, true to leave it open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * One list row: the adapter's view, with the menu laid out beyond its right edge.
     */
    private class SwipeRow extends ViewGroup {
        /**
         * The adapter position this row currently shows. MenuAdapter.getView sets it, and it is
         * what the click listener receives.
         */
        int position;
        SwipeMenu menu;
        View content;
        private final LinearLayout menuView;
        /**
         * The sum of the item widths. This is also the largest scrollX a swipe can reach.
         */
        private int menuWidth;

        SwipeRow(Context context) {
            super(context);
            // The creator runs once per new SwipeRow. A recycled row keeps the menu it was built
            // with, whatever position it shows later.
            menu = new SwipeMenu();
            if (mMenuCreator != null) {
                mMenuCreator.create(menu);
            }
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.CENTER);
                iv.setBackgroundDrawable(item.getBackground());
                iv.setImageDrawable(item.getIcon());
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(SwipeRow.this, index);
                    }
                });
                // Each button is exactly as wide as its item and as tall as the row.
                menuView.addView(iv, new LinearLayout.LayoutParams(item.getWidth(),
                        LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            addView(menuView);
            // AbsListView.LayoutParams is the params type the ListView expects on its child views.
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }

        int getMenuWidth() {
            return menuWidth;
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                // An adapter may hand out one view (such as its empty view) for several rows.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // A positive fixed height from the content's own params is kept. Anything else,
                // such as MATCH_PARENT, becomes WRAP_CONTENT.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                int height = lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT;
                // Index 0 keeps the content ahead of menuView among the row's children.
                addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
        }

        void swipeTo(int x) {
            scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
        }

        void smoothTo(boolean open) {
            // Animates scrollX from its current value to menuWidth or 0 over 200 ms, applying each
            // frame through scrollTo.
            ValueAnimator anim = ValueAnimator.ofInt(getScrollX(), open ? menuWidth : 0);
            anim.setDuration(200);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            anim.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (content != null) {
                // The content always has layout params here, because setContent adds it with
                // params.
                int h = content.getLayoutParams().height;
                int heightSpec = h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // The content gets the row's full width. Its height is fixed when it has a
                // positive height, and otherwise is whatever it asks for, and that height becomes
                // the row's height.
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
                height = content.getMeasuredHeight();
            }
            // The menu is measured to exactly menuWidth by the content's height, so the buttons
            // match the row.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            if (content != null) {
                content.layout(0, 0, width, content.getMeasuredHeight());
            }
            // The menu lies just past the right edge and appears only as scrollX grows. With a
            // width of 1080 and a menu of 240 it spans 1080 to 1320, and a scroll of 240 shows it
            // in full.
            menuView.layout(width, 0, width + menuWidth, b - t);
        }
    }

    /**
     * Hands every row of the wrapped adapter out inside a SwipeRow.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            View content;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                // A recycled row hands its previous content back to the wrapped adapter as
                // convertView.
                content = mAdapter.getView(position, row.content, parent);
            } else {
                row = new SwipeRow(parent.getContext());
                content = mAdapter.getView(position, null, parent);
            }
            // A recycled row that was the open one but now shows another position is no longer
            // treated as open.
            if (row == mOpenRow && row.position != position) {
                mOpenRow = null;
            }
            row.setContent(content);
            row.position = position;
            if (row != mOpenRow) {
                // Every row except the open one is shown closed, so a reused row does not carry
                // over the scroll of the row it last showed.
                row.scrollTo(0, 0);
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its change notifications reach the
            // ListView.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
