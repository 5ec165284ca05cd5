/*
 * Tests WeChat login by pressing LoginActivity's WeChat button and then handing a SendAuth
 * response to WXEntryActivity by hand. askWechat checks that the click registered the login screen
 * as the application's WeChat listener. answer builds a response with the given error code and
 * code and passes it to a freshly created WXEntryActivity's onResp.
 */
package com.quavinor.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.wxapi.WXEntryActivity;
import com.quavinor.server.ShopServer;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * WeChat login: the login screen asks WeChat for a code and waits for WXEntryActivity to hand
 * the answer on. The WeChat stand-in has no WeChat app, so nothing comes back.
 */
public class WechatLoginTest extends ShopTestCase {

    private final BaseApplication app = BaseApplication.getInstance();

    private LoginActivity askWechat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ivWechat).performClick();
        shadowOf(login.getMainLooper()).idle();
        // The listener held by the application must be this login screen, or responses would not
        // reach it.
        assertSame(login, app.getWxActionListener());
        return login;
    }

    private static void answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Built without a WeChat intent, the entry screen finishes at once, and onResp is still
        // called on it afterwards.
        assertTrue(entry.isFinishing());
        entry.onResp(resp);
    }

    @Test
    public void withoutWechatNothingComesBackAndLoginStaysOpen() {
        LoginActivity login = askWechat();
        // WeChat's callback screen opens with nothing in it and closes
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        // One simulated second passes, so any late answer would have arrived.
        idleFor(1000);
        assertFalse(login.isFinishing());
        assertNull(app.getLoginResponse());
    }

    @Test
    public void answersAreHandedToTheLoginScreen() {
        LoginActivity login = askWechat();
        // A user-cancel answer leaves the login screen open.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertFalse(login.isFinishing());
        // An OK answer with a code logs in. The server's fourth user gets the username "wx" plus
        // the code, and the app's access token maps to that user's id.
        answer(BaseResp.ErrCode.ERR_OK, "c0de");
        waitFor(() -> login.isFinishing());
        String userId = ShopServer.data().getJSONObject("tokens").getString(app.getLoginResponse().getAccess_token());
        assertEquals("wxc0de", ShopServer.data().getJSONArray("users").getJSONObject(3).getString("username"));
        assertEquals(ShopServer.data().getJSONArray("users").getJSONObject(3).getString("id"), userId);
        // After a WeChat login, no username is remembered.
        assertNull(app.getUsername());
    }
}
