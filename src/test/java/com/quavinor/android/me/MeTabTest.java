/*
 * Checks the me tab's header, the dot on the lucky-draw entry, and the entries that send a
 * logged-out user to the login screen first. Each test starts the app on the me tab through meTab,
 * either after a login or with no one logged in, then taps and reads the views it shows.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.MyMessage;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The me tab: the header from the user's info, the lucky-draw dot, entries that ask for a login first. */
public class MeTabTest extends MeTestCase {

    @Test
    public void headerShowsTheUserAndTheDotAWaitingPrize() {
        MainActivity main = meTab("13800000001", "123456");
        View dot = main.findViewById(R.id.item_lucky).findViewById(R.id.iv_circle);
        // The dot turns visible only after the tab has loaded, so the test waits for it before
        // reading the header.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        TextView header = main.findViewById(R.id.tv_login);
        assertEquals("小明", header.getText().toString());
        // While someone is logged in, the header shows the user's name and is disabled.
        assertTrue(!header.isEnabled());
    }

    @Test
    public void loggedOutEntryLogsInThenOpensIt() {
        MainActivity main = meTab(null, null);
        TextView header = main.findViewById(R.id.tv_login);
        assertEquals(main.getString(R.string.login), header.getText().toString());
        LoginActivity login = open(main, R.id.tv_my_msg, LoginActivity.class);
        // The login screen is told which entry sent it, through that entry's view id in the page
        // extra.
        assertEquals(R.id.tv_my_msg, login.getIntent().getIntExtra("page", -1));
        type(login.findViewById(R.id.mEtUsername), "13800000002");
        type(login.findViewById(R.id.mEtPassword), "abc123");
        tap(login.findViewById(R.id.mBtnLogin));
        // The login screen closes itself once the server accepts the second user's password.
        waitFor(login::isFinishing);
        // The main screen then opens the entry that was tapped, and the header switches to the new
        // user's name.
        shown(main, MyMessage.class);
        assertEquals("小红", header.getText().toString());
    }

    @Test
    public void customerServiceIsCalledOnceConfirmed() throws PackageManager.NameNotFoundException {
        MainActivity main = meTab(null, null);
        tap(main.findViewById(R.id.item_service));
        // The dialog's right button is the one that confirms the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is the phone string resource with its dashes removed, so "12-34" would be
        // dialled as tel:1234.
        assertEquals("tel:" + main.getString(R.string.kks_phone).replace("-", ""), call.getDataString());
        String[] requested = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // ACTION_CALL needs the CALL_PHONE permission, so the manifest must request it.
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.CALL_PHONE));
    }
}
