/*
 * Checks the layout and timing rules of the app's custom views on bare views placed in a plain
 * Activity, with no server involved. Time is advanced with ShopTestCase.idleFor, and frames() also
 * draws the decor view every 16 ms so that views moved by scrollers advance. swipeLeft from
 * ShopTestCase opens a swipe menu on a row and returns how far the row scrolled.
 */
package com.quavinor.android.view;

import static com.quavinor.android.ShopTestCase.idleFor;
import static com.quavinor.android.ShopTestCase.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinor.android.modules.MaDian.adapter.TabAdapter;
import com.quavinor.android.view.sticky.StikkyHeader;
import com.quavinor.android.view.sticky.StikkyHeaderBuilder;
import com.quavinor.myframework.view.MarqueeView;
import com.quavinor.myframework.view.MyViewGroup;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenu;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuCreator;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuItem;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuListView;
import com.quavinor.myframework.view.viewflow.ViewFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the custom views that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity and content
     * view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

    /** A second click within a second is ignored, on any view the listener serves. */
    @Test
    public void secondClickInsideGuardTimeIsIgnored() {
        final List<View> clicked = new ArrayList<>();
        NoDoubleClickListener guard = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicked.add(v);
            }
        };
        View pay = new View(activity);
        View other = new View(activity);
        pay.setOnClickListener(guard);
        other.setOnClickListener(guard);
        pay.performClick();
        idleFor(600);
        pay.performClick();
        // other is clicked 600 ms after pay's accepted click and is ignored too, so the guard time
        // is shared by every view of one listener; the next click, 1200 ms after pay's, passes.
        other.performClick();
        idleFor(600);
        other.performClick();
        assertEquals(Arrays.asList(pay, other), clicked);
    }

    /** The selected tab follows the pager's page, and a tap on a tab turns the pager. */
    @Test
    public void tabStripFollowsItsPager() {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // TabAdapter supplies the titles Tab0 to Tab2 that the strip shows as its tab views.
        pager.setAdapter(new TabAdapter(activity, Arrays.asList("Tab0", "Tab1", "Tab2")));
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs, new LinearLayout.LayoutParams(-1, 100));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 400));
        activity.setContentView(root);
        tabs.setViewPager(pager);
        idleFor(100);
        // The strip is the tab layout's first child with one view per page; selected() turns their
        // states into a string such as "100" for page 0.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals("Tab2", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals("100", selected(strip));

        pager.setCurrentItem(2);
        // The second of idle lets the page change finish before the strip is checked.
        idleFor(1000);
        assertEquals("001", selected(strip));
        // A tap on tab 1 turns the pager to page 1, and the strip then follows the pager as
        // before.
        strip.getChildAt(1).performClick();
        idleFor(1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("010", selected(strip));
    }

    /**
     * One character per tab, 1 when selected and 0 otherwise, so one assertion checks that exactly
     * the expected tab is selected.
     */
    private static String selected(ViewGroup strip) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            s.append(strip.getChildAt(i).isSelected() ? 1 : 0);
        }
        return s.toString();
    }

    /**
     * A menu item's click reaches the listener with its row and index; the menu closes unless the
     * listener keeps it open, and a touch on another row closes it.
     */
    @Test
    public void swipeMenuClosesAfterItsClickOrATouchElsewhere() {
        SwipeMenuListView list = new SwipeMenuListView(activity, null);
        // Each row gets two menu items 80 wide, so a full swipe scrolls the row by 160.
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                for (int i = 0; i < 2; i++) {
                    SwipeMenuItem item = new SwipeMenuItem(activity);
                    item.setBackground(android.R.color.holo_red_light);
                    item.setWidth(80);
                    menu.addMenuItem(item);
                }
            }
        });
        final List<String> clicks = new ArrayList<>();
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicks.add(position + ":" + index);
                // Item 0 returns true and keeps the menu open; item 1 returns false, so its click
                // closes the menu.
                return index == 0;
            }
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        activity.setContentView(list);
        idleFor(100);

        // Row 2's child 1 is its menu, holding the two items in order.
        ViewGroup row = (ViewGroup) list.getChildAt(2);
        assertEquals(160, swipeLeft(list, row));
        ViewGroup menu = (ViewGroup) row.getChildAt(1);
        menu.getChildAt(0).performClick();
        idleFor(500);
        // The row is still scrolled 160 after item 0's click because its listener answered true.
        assertEquals(160, row.getScrollX());
        menu.getChildAt(1).performClick();
        idleFor(500);
        assertEquals(0, row.getScrollX());
        // Both clicks reached the listener as row:index, "2:0" then "2:1".
        assertEquals(Arrays.asList("2:0", "2:1"), clicks);

        assertEquals(160, swipeLeft(list, row));
        View other = list.getChildAt(0);
        long time = SystemClock.uptimeMillis();
        // A tap 5 px below row 0's top lands on another row, which closes the open row 2 back to
        // scroll 0.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, other.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, other.getTop() + 5, 0));
        idleFor(500);
        assertEquals(0, row.getScrollX());
    }

    /** A row that scrolls away with its menu open is reused for another item with the menu closed. */
    @Test
    public void swipeMenuDoesNotMoveToAnotherItem() {
        SwipeMenuListView list = new SwipeMenuListView(activity, null);
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(activity);
                item.setWidth(80);
                menu.addMenuItem(item);
            }
        });
        List<String> items = new ArrayList<>();
        // Forty items overfill the screen, so the list can scroll and reuse its rows.
        for (int i = 0; i < 40; i++) {
            items.add("item" + i);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(list);
        idleFor(100);
        assertEquals(80, swipeLeft(list, (ViewGroup) list.getChildAt(0)));
        // the finger that scrolls the list up starts on the open row
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // The drag starts at y 20 on the open first row and moves up 60 px every 50 ms for ten
            // steps, to 20 - 10 * 60 = -580, far enough for rows to scroll off and be reused.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, 10, 20 - i * 60, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, 10, -580, 0));
        idleFor(1000);
        // Every row now on screen, reused or not, has its menu closed.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(0, list.getChildAt(i).getScrollX());
        }
    }


    /** Tags stand in a row and wrap onto a new line below the tallest of the last; gone ones take no room. */
    @Test
    public void flowLayoutWrapsOntoNewLines() {
        MyViewGroup group = new MyViewGroup(activity);
        group.setHorizontalSpacing(10);
        group.setVerticalSpacing(5);
        View[] tags = new View[4];
        int[] heights = {20, 30, 20, 20};
        for (int i = 0; i < tags.length; i++) {
            tags[i] = new View(activity);
            group.addView(tags[i], new ViewGroup.LayoutParams(40, heights[i]));
        }
        tags[2].setVisibility(View.GONE);
        group.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, 100, group.getMeasuredHeight());
        // In the 100-wide group tag 0 takes 0 to 40 and tag 1 starts at 40 + 10 = 50; tag 2 is
        // gone; tag 3 would need 90 + 10 + 40 = 140 > 100, so it wraps to left 0 and top 30 + 5 =
        // 35 below the taller tag 1, giving a height of 35 + 20 = 55.
        assertEquals(55, group.getMeasuredHeight());
        assertEquals(50, tags[1].getLeft());
        assertEquals(0, tags[3].getLeft());
        assertEquals(35, tags[3].getTop());
    }

    /** The marquee runs once across and reports the end; a pause holds it where it is. */
    @Test
    public void marqueeRunsOnceAndPauseHoldsIt() {
        MarqueeView marquee = new MarqueeView(activity, null);
        final int[] finished = {0};
        marquee.setOnMarqueeListener(new MarqueeView.OnMarqueeListener() {
            @Override
            public void onFinished() {
                finished[0]++;
            }
        });
        TextView notice = new TextView(activity);
        notice.setText("公告");
        marquee.addViewInQueue(notice);
        FrameLayout root = new FrameLayout(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // The marquee is 400 dp wide, converted to pixels with the display density.
        root.addView(marquee, new FrameLayout.LayoutParams((int) (400 * density), 50));
        activity.setContentView(root);
        idleFor(100);

        marquee.startScroll();
        idleFor(1000);
        int left = notice.getLeft();
        // After a second of scrolling the notice has moved inside the marquee's width.
        assertTrue(left < marquee.getWidth());
        marquee.pauseScroll();
        idleFor(5000);
        // Five seconds of pause leave the notice where it was and the finish count at 0.
        assertEquals(left, notice.getLeft());
        assertEquals(0, finished[0]);
        marquee.startFromStopScroll();
        // Resumed from where it stopped, the run ends within six seconds: the listener fires once,
        // playing stops and the notice is past the left edge.
        idleFor(6000);
        assertEquals(1, finished[0]);
        assertFalse(marquee.isPlaying());
        assertTrue(notice.getRight() <= 0);
    }

    /** The product images turn one page each time span and start over after the last. */
    @Test
    public void viewFlowTurnsOnItsTimer() {
        ViewFlow flow = new ViewFlow(activity, null);
        flow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        flow.setmSideBuffer(3);
        // The timer is set to turn one page every 1000 ms.
        flow.setTimeSpan(1000);
        activity.setContentView(flow);
        idleFor(100);
        flow.startAutoFlowTimer();
        // 1900 ms covers the first turn at 1000 ms and its scroll, which ends on page 1 at a
        // scrollX of one view width.
        frames(1900);
        assertEquals(1, flow.getSelectedItemPosition());
        assertEquals(flow.getWidth(), flow.getScrollX());
        frames(1000);
        assertEquals(2, flow.getSelectedItemPosition());
        frames(1000);
        // After page 2 the flow starts over at page 0 with its scroll back at 0.
        assertEquals(0, flow.getSelectedItemPosition());
        assertEquals(0, flow.getScrollX());
    }

    /** The header moves up with the list until its sticky child alone is left, and comes back at the top. */
    @Test
    public void stickyHeaderCollapsesToItsStickyChild() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Forty 50-px rows give the list enough content to scroll by 550.
                return 40;
            }
        });
        LinearLayout header = new LinearLayout(activity);
        header.setId(View.generateViewId());
        header.setOrientation(LinearLayout.VERTICAL);
        // The header's children are 100, 40 and 60 high, 200 in all; minViewPositionHeader below
        // names child 1 as the sticky one.
        for (int height : new int[]{100, 40, 60}) {
            header.addView(new View(activity), new LinearLayout.LayoutParams(-1, height));
        }
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        root.addView(header, new FrameLayout.LayoutParams(-1, -2));
        activity.setContentView(root);
        idleFor(100);

        StikkyHeader sticky = StikkyHeaderBuilder.stickTo(list).allowTouchBehindHeader(true)
                .setHeader(header.getId(), root).minViewPositionHeader(new int[]{1}).build();
        sticky.measureHeaderHeight();
        idleFor(100);
        // The list is padded by the whole header, 100 + 40 + 60 = 200, so its first row starts
        // below the header.
        assertEquals(200, list.getPaddingTop());
        list.scrollBy(0, 50);
        // The first 50 px of scrolling move the header up by the same 50.
        assertEquals(-50, header.getTranslationY(), 0);
        list.scrollBy(0, 500);
        // The header stops at -160, its 200 minus the 40 of child 1, so a strip of that height
        // stays in view however far the list scrolls.
        assertEquals(-160, header.getTranslationY(), 0);
        list.scrollBy(0, -2000);
        // Scrolling back past the top brings the header back to 0.
        assertEquals(0, header.getTranslationY(), 0);
        sticky.updateHeightHeader(30);
        // With the list at the top, updateHeightHeader(30) moves the header to a translation of
        // 30.
        assertEquals(30, header.getTranslationY(), 0);
    }

    /** The wheel comes to rest on the nearest row and reports it, the first item at index offset. */
    @Test
    public void wheelRestsOnTheNearestRow() {
        WheelView wheel = new WheelView(activity);
        wheel.setOffset(1);
        wheel.setItems(Arrays.asList("支付宝", "银行卡"));
        wheel.setSeletion(0);
        final List<String> chosen = new ArrayList<>();
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                chosen.add(selectedIndex + item);
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(wheel, new FrameLayout.LayoutParams(-1, -2));
        activity.setContentView(root);
        idleFor(100);
        // With offset 1 the wheel shows three rows, the selected one with one padding row on each
        // side, so a row is a third of its height.
        int row = wheel.getHeight() / 3;

        // Released at 60% of a row the wheel moves on to the second item; released at 40% it
        // returns to the first with scroll 0.
        release(wheel, row * 6 / 10);
        assertEquals(1, wheel.getSeletedIndex());
        release(wheel, row * 4 / 10);
        assertEquals(0, wheel.getSeletedIndex());
        assertEquals(0, wheel.getScrollY());
        // getSeletedIndex counts items from 0, while the listener's index adds the offset of 1, so
        // the second item reads 1 there and "2银行卡" here.
        assertEquals(Arrays.asList("2银行卡", "1支付宝"), chosen);
    }

    private void release(WheelView wheel, int scrollY) {
        wheel.scrollTo(0, scrollY);
        long time = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent after scrolling the wheel directly, and that release makes it
        // settle on the nearest row.
        wheel.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 10, 0));
        frames(1000);
    }

    /** Runs the looper, drawing a frame every 16 ms as a screen does, so that scrollers move. */
    private void frames(long millis) {
        View decor = activity.getWindow().getDecorView();
        // A bitmap the size of the decor view gives draw() a real canvas, and views advance their
        // scrollers in computeScroll, which runs during draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        long end = SystemClock.uptimeMillis() + millis;
        // uptimeMillis follows the simulated clock that idleFor advances, so the loop draws about
        // millis / 16 frames, roughly 62 for 1000 ms.
        while (SystemClock.uptimeMillis() < end) {
            idleFor(16);
            decor.draw(canvas);
        }
    }
}
