package com.quavinor.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.server.ShopServer;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Base of the tests: the shop server stand-in runs on this machine with fresh seed data for every
 * test, and the main looper is run while Volley's replies come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    @BeforeClass
    public static void startServer() throws IOException {
        ShopServer.start();
    }

    /** A class in another sandbox, such as native graphics, starts its own copy of the server. */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        ShopServer.reset();
        // A new EventBus per test, so that screens of earlier tests no longer receive events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife takes no click until a message it posted has run; a test that ended before
        // it ran would leave clicks off for the next test.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // FragmentFactory keeps its fragments for as long as the class is loaded: a new app each test.
        FragmentFactory.fragments.clear();
        FragmentFactory.couponsFragments.clear();
        FragmentFactory.youhuiquanFragments.clear();
        FragmentFactory.guanzhuFragments.clear();
        FragmentFactory.videoManagerFragments.clear();
    }

    /**
     * Each test's app makes its own Volley queue: a reply that comes in after the test ended would
     * reach the next test's main looper and the old screens. Drop such replies and stop the threads.
     */
    @After
    public void stopRequests() throws ReflectiveOperationException {
        RequestQueue queue = queue();
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds. The condition is
     * read under the server's lock, so that it never sees the server's data half changed.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!met(condition)) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean met(Callable<Boolean> condition) throws Exception {
        synchronized (ShopServer.class) {
            return condition.call();
        }
    }

    private static RequestQueue queue() throws ReflectiveOperationException {
        Field field = RequestManager.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        return (RequestQueue) field.get(null);
    }

    /**
     * Runs the looper (and the delayed messages of the next second and a half) until every
     * request the app sent is answered and handled.
     */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            idleFor(500);
            waitFor(() -> running() == 0);
        }
    }

    /** The number of Volley requests the app sent that are not finished yet. */
    private static int running() throws ReflectiveOperationException {
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Set<?> requests = (Set<?>) current.get(queue());
        synchronized (requests) {
            return requests.size();
        }
    }

    /** The text of the view with this id, or null when there is none. */
    public static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view of the tree with exactly this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper for this long, so that delayed messages are handled. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Drags a finger from the row's right edge to its left, as a user opens its menu; answers how far the row scrolled. */
    public static int swipeLeft(ViewGroup list, View row) {
        long time = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float[] xs = {list.getWidth() - 20, list.getWidth() - 60, list.getWidth() / 2f, 20};
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, xs[3], y, 0));
        idleFor(500);
        return row.getScrollX();
    }

    /** Starts the activity that the given one started last, with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs a user in through the app's login screen, as a user would, and waits until it is done. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mEtUsername)).setText(phone);
        ((EditText) login.findViewById(R.id.mEtPassword)).setText(password);
        login.findViewById(R.id.mBtnLogin).performClick();
        waitFor(() -> login.isFinishing());
        return login;
    }
}
