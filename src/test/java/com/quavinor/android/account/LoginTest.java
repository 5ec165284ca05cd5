/*
 * Logs in through LoginActivity against the local shop server and checks both sides: what
 * BaseApplication keeps and what the server recorded. Server data starts from the seed in every
 * test, so the points and tokens checks have fixed expected values.
 */
package com.quavinor.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with phone and password: the token of the reply is kept by BaseApplication and
 * sent on the requests after it; a refused login leaves nobody logged in; an expired token sends
 * the user back to the login screen.
 */
public class LoginTest extends ShopTestCase {

    private final BaseApplication app = BaseApplication.getInstance();

    @Test
    public void loginKeepsTheTokenAndSendsItLater() {
        login("13800000001", "123456");
        LoginResponse token = app.getLoginResponse();
        assertEquals("Bearer", token.getToken_type());
        // The server's tokens map must hold the issued access token under the value 1 for this
        // login.
        assertEquals("1", ShopServer.data().getJSONObject("tokens").getString(token.getAccess_token()));
        // user info and the daily login points need the token
        assertEquals("小明", app.getUserInfo().getData().getName());
        // Exactly 505 points shows that the points request reached the server once with the token.
        assertEquals(505, ShopServer.data().getJSONArray("users").getJSONObject(0).getIntValue("points"));
        assertEquals("13800000001", app.getUsername());
    }

    @Test
    public void refusedLoginLeavesNobodyLoggedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mEtUsername)).setText("13800000001");
        // The password is still empty here, so this click must show no toast within 100 ms of
        // clock.
        login.findViewById(R.id.mBtnLogin).performClick();
        idleFor(100);
        assertNull(ShadowToast.getLatestToast());
        // These saved credentials must survive the refused attempt below unchanged.
        app.saveUser("13800000002", "abc123");
        ((EditText) login.findViewById(R.id.mEtPassword)).setText("wrong");
        login.findViewById(R.id.mBtnLogin).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The progress dialog opened for the request must be closed again after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13800000002", app.getUsername());
        assertEquals("abc123", app.getPassword());
        assertFalse(login.isFinishing());
        assertNull(app.getLoginResponse());
        assertNull(app.getUserInfo());
        // No token may have been issued on the server either.
        assertTrue(ShopServer.data().getJSONObject("tokens").isEmpty());
    }

    @Test
    public void expiredTokenOpensLoginAgain() throws InterruptedException {
        login("13800000002", "abc123");
        // The lifetime is cut to one second, and then more than a second of real time passes, so
        // the token has expired by the next check.
        app.getLoginResponse().setExpires_in(1);
        Thread.sleep(1100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_03).performClick();
        shadowOf(main.getMainLooper()).idle();
        // The cart tab is page 3. Its click must open login for that page and drop the expired
        // login.
        assertEquals(3, next(main, LoginActivity.class).getIntent().getIntExtra("page", -1));
        assertNull(app.getLoginResponse());
    }
}
