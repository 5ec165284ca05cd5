/*
 * Drives SplashActivity down each launch path against the local shop server and checks which
 * screen follows. Tests change the server's data or the first-time flag before building the
 * splash, so those values are in place when it is set up. The helper after waits until the splash
 * has started an activity, then starts that activity with next.
 */
package com.quavinor.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.SplashActivity;
import com.quavinor.android.modules.common.WelcomeActivity;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launch: the splash opens the welcome pages on the first launch; later launches check the
 * version (with the update dialog when the server has a newer one) and open MainActivity.
 */
public class LaunchTest extends ShopTestCase {

    /** Runs the looper, time passing, until the activity started another, then starts that one. */
    static <T extends Activity> T after(Activity from, Class<T> expected) {
        // Calling idleFor inside the condition moves the clock 100 ms on each check, so a delayed
        // start becomes due. waitFor's own idle only runs messages that are already due.
        waitFor(() -> {
            idleFor(100);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // peekNextStartedActivity leaves the intent in place; next then takes it and fails if it
        // names another class.
        return next(from, expected);
    }

    @Test
    public void firstLaunchShowsWelcomePagesThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WelcomeActivity welcome = after(splash, WelcomeActivity.class);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // With four pages, index 3 is the last one, and the button is clicked from there as a user
        // would.
        pager.setCurrentItem(3);
        shadowOf(welcome.getMainLooper()).idle();
        welcome.findViewById(R.id.btn_tiyan).performClick();
        next(welcome, MainActivity.class);
        // The click clears the first-time flag, so the next launch takes the version path instead
        // of the welcome pages.
        assertFalse(BaseApplication.getInstance().isFirstTime());
    }

    @Test
    public void backOnTheSplashOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before any delay has passed. Three seconds of clock then run, and no
        // activity may have been started.
        splash.onBackPressed();
        idleFor(3000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void laterLaunchChecksVersionThenMain() {
        // Marks the first launch as done, so the splash checks the version instead of opening the
        // welcome pages.
        BaseApplication.getInstance().saveFirstTime(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        after(splash, MainActivity.class);
    }

    @Test
    public void newerVersionShowsUpdateDialogAndCancelGoesOn() {
        // With version 2.0 in the server's data, the splash must show the update dialog with the
        // server's message.
        ShopServer.data().getJSONObject("app").put("version", "2.0");
        BaseApplication.getInstance().saveFirstTime(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialogAlert);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题，提升稳定性", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // The left button leaves the update, and the splash still goes on to MainActivity.
        dialog.findViewById(R.id.tvBtnLeft).performClick();
        after(splash, MainActivity.class);
    }

    @Test
    public void failedVersionCheckStillOpensMain() {
        // Removing the app entry makes the version check fail; MainActivity must open anyway.
        ShopServer.data().remove("app");
        BaseApplication.getInstance().saveFirstTime(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        after(splash, MainActivity.class);
    }
}
