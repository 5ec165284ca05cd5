package com.quavinor.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.widget.EditText;

import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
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

    @Before
    public void resetServer() {
        ShopServer.reset();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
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

    /** Runs the main looper for this long, so that delayed messages are handled. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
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
