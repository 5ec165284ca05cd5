/*
 * Pins, one test per rule, the behaviour the app relies on from its helper layer: bean-to-query
 * conversion, the image cache's disk expiry, the two counters, MD5 of a file and the list
 * adapter's no-data row. The tests share no state, and each builds its own objects. The counter
 * tests run their callbacks only when they advance the main looper by hand, either through idleFor
 * or by calling idle() between real sleeps. The cache and MD5 tests write under the application's
 * cache directory.
 */
package com.quavinor.myframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavinor.android.utils.BitmapCache;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.BeanHelperUtils;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MD5Parse;
import com.quavinor.myframework.utils.ScheduledCounter;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The helper library's rules that the jobs rest on: request parameters, caches, counters, lists. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    /**
     * The parent bean: its private field must still reach the map, so convertBeanToMap has to walk
     * superclass fields. The space in the value checks that the encoding turns it into '+'.
     */
    static class PageQuery {
        private String token = "t k";
    }

    static class StoreQuery extends PageQuery {
        /**
         * Static, so it is expected to be left out of the converted map.
         */
        static String constant = "left out";
        private String name = "茶";
        private Integer page = 2;
        /**
         * An empty string stays in the map but is dropped from the query string, as the first two
         * assertions show.
         */
        private String note = "";
        /**
         * Left null, so it is absent from the map altogether.
         */
        private String type;
    }

    /** A GET request's bean: own and inherited fields, null and empty ones left out, values encoded. */
    @Test
    public void beanBecomesGetParameters() throws IllegalAccessException {
        Map<String, Object> map = BeanHelperUtils.convertBeanToMap(new StoreQuery());
        // The string comparison also fixes the order: the subclass's own fields first, in
        // declaration order, then the inherited token.
        assertEquals("{name=茶, page=2, note=, token=t k}", map.toString());
        // With true the string starts with '&'. The character is percent-encoded as its UTF-8
        // bytes, and the space becomes '+'.
        assertEquals("&name=%E8%8C%B6&page=2&token=t+k", HttpUtil.buildGetParam(map, true));
        // With false the string starts with '?' instead.
        assertEquals("?id=7", HttpUtil.buildGetParam(Collections.<String, Object>singletonMap("id", 7), false));
        // A null bean gives a map that yields an empty string, with no leading '?'.
        assertEquals("", HttpUtil.buildGetParam(BeanHelperUtils.convertBeanToMap(null), false));
    }

    /** The image cache falls back on disk, where an entry past its time is gone. */
    @Test
    public void diskCacheEntryExpires() throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Each cache gets two puts before its first key is read back, so that read exercises the
        // disk fallback described above. The two caches differ only in their second argument.
        BitmapCache kept = new BitmapCache(1, 60);
        kept.putBitmap("http://img/a", bitmap);
        kept.putBitmap("http://img/b", bitmap);
        assertNotNull(kept.getBitmap("http://img/a"));

        BitmapCache brief = new BitmapCache(1, 0);
        brief.putBitmap("http://img/c", bitmap);
        brief.putBitmap("http://img/d", bitmap);
        // Lets real time pass after the puts, so brief's first entry is past its time when it is
        // read.
        Thread.sleep(5);
        assertNull(brief.getBitmap("http://img/c"));
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache");
        // The read must also delete the stale file, which is named by the key's String.hashCode()
        // inside the ACache folder.
        assertFalse(new File(dir, String.valueOf("http://img/c".hashCode())).exists());
    }

    /** A counter without end counts once an interval, and stops when cancelled from its own count. */
    @Test
    public void endlessCounterStopsWhenCancelled() {
        final List<Integer> counts = new ArrayList<>();
        final boolean[] over = {false};
        // A one-slot holder lets the listener reach the counter it is being passed to.
        final Counter[] counter = new Counter[1];
        // The trace implied by the assertions is count 0 at once, then one count every 1000 ms: 0
        // and 1 by 1500 ms, with 2 due at 2000 ms.
        counter[0] = new Counter(-1, -1, 1000, new Counter.CountListener() {
            @Override
            public void onCount(int currentCount) {
                counts.add(currentCount);
                if (currentCount == 2) {
                    // Cancelling inside onCount(2) still records 2, but the counter then gives no
                    // further count and no onCountOver, even after 10 more seconds.
                    counter[0].cancel();
                }
            }

            @Override
            public void onCountOver() {
                over[0] = true;
            }
        });
        idleFor(1500);
        assertEquals(Arrays.asList(0, 1), counts);
        idleFor(10000);
        assertEquals(Arrays.asList(0, 1, 2), counts);
        assertFalse(over[0]);
    }

    /** Scheduled counts come on the main thread in order; cancel ends them, posted ones too. */
    @Test
    public void scheduledCountsReachMainThreadUntilCancelled() throws InterruptedException {
        final List<String> events = new ArrayList<>();
        final List<Integer> counts = new ArrayList<>();
        ScheduledCounter counter = new ScheduledCounter(2);
        // The two-argument schedule gives a single count followed by onCountOver. The
        // three-argument one below keeps counting until cancel.
        counter.schedule(10, new ScheduledCounter.CountListener() {
            @Override
            public void onCount(int currentCount) {
                events.add("count" + currentCount);
            }

            @Override
            public void onCountOver() {
                events.add("over");
            }
        });
        counter.schedule(0, 20, new ScheduledCounter.CountListener() {
            @Override
            public void onCount(int currentCount) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                counts.add(currentCount);
            }

            @Override
            public void onCountOver() {
            }
        });
        long end = System.currentTimeMillis() + 5000;
        // Sleeps in real time so the scheduled work can post, then drains the main looper so the
        // posted counts are delivered. The 5 s deadline stops a hang.
        while ((counts.size() < 3 || events.size() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("count0", "over"), events);
        assertEquals(Arrays.asList(0, 1, 2), counts.subList(0, 3));
        // Lets more counts be posted but not yet delivered, so the size check after idle() proves
        // that cancel also drops counts already queued.
        Thread.sleep(30);
        counter.cancel();
        int size = counts.size();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(size, counts.size());
    }

    /** A download is checked against the server's MD5: lower-case, zero-padded; null for no file. */
    @Test
    public void md5OfAFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Parse.md5sum(file.getPath()));
        // A missing file yields null rather than an exception.
        assertNull(MD5Parse.md5sum(new File(file.getParent(), "missing.mp4").getPath()));
    }

    /** An empty list shows the no-data view as its one row; that view is never reused as a row. */
    @Test
    public void emptyListShowsNoDataViewOnly() {
        SimpleAdapter<String> adapter = new SimpleAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1) {
            @Override
            public ViewHolder<String> getViewHolder() {
                return new ViewHolder<String>() {
                    TextView text;

                    @Override
                    public void onFindView(View root) {
                        text = (TextView) root.findViewById(android.R.id.text1);
                    }

                    @Override
                    public void onBindData(String data) {
                        // position is set by the adapter before binding, which is why the expected
                        // text carries the row index.
                        text.setText(position + ":" + data);
                    }
                };
            }
        };
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // With no list and no no-data view there are zero rows.
        assertEquals(0, adapter.getCount());
        View noData = new TextView(RuntimeEnvironment.getApplication());
        adapter.setNoDataView(noData);
        // While the list is empty, the no-data view counts as a single row.
        assertEquals(1, adapter.getCount());
        assertSame(noData, adapter.getView(0, null, list));

        adapter.setList(Arrays.asList("a", "b"));
        assertEquals(2, adapter.getCount());
        // Passing the no-data view as the convertView checks that it is not recycled: a fresh row
        // is made instead.
        View row = adapter.getView(1, noData, list);
        assertNotSame(noData, row);
        assertEquals("1:b", ((TextView) row).getText().toString());
        // A real row is reused and rebound, so its text changes to position 0.
        assertSame(row, adapter.getView(0, row, list));
        assertEquals("0:a", ((TextView) row).getText().toString());
    }

    /**
     * Advances the main looper's clock by millis and runs each task that falls due in that span,
     * so the counter tests need no real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
