/*
 * Tests the settings screen reached from MainActivity's fourth tab: the cache-size label with its
 * clearing, and the logout confirmation with what it clears in BaseApplication. openSetting clicks
 * the tab and then the settings icon, idling between the two so the tab's content is in place, and
 * returns the Setting screen that was started. The logout test then shows that a tab and a row
 * needing a login lead to LoginActivity. After logging in again, the screen the row asked for
 * opens.
 */
package com.quavinor.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.activity.PersonInfo;
import com.quavinor.android.modules.Personal.activity.Setting;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.myframework.view.ProgressDialogAlert;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Settings, opened from the "me" tab: clearing the cache and logging out.
 */
public class SettingTest extends ShopTestCase {

    /**
     * Held to read the login state that logout clears.
     */
    private final BaseApplication app = BaseApplication.getInstance();

    private static Setting openSetting(MainActivity main) {
        // The idle lets the me tab's content attach, so iv_setting can be found.
        main.findViewById(R.id.rb_04).performClick();
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.iv_setting).performClick();
        shadowOf(main.getMainLooper()).idle();
        return next(main, Setting.class);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws IOException {
        // Writes 2 MiB of zeros under the cache directory so the shown size is at least 2 MB; the
        // pattern accepts anything from 2.00 to 9.99MB.
        File cached = new File(app.getCacheDir(), "images/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        Setting setting = openSetting(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView size = (TextView) setting.findViewById(R.id.tv_cacheSize);
        assertTrue(size.getText().toString().matches("[2-9]\\.\\d\\dMB"));
        ((View) size.getParent()).performClick();
        // Clicking the row that holds the size label deletes the file, resets the label to 0.00MB
        // and toasts.
        assertFalse(cached.exists());
        assertEquals("0.00MB", size.getText().toString());
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheLoginAndTabsAskForItAgain() {
        // The login beforehand makes the exit row visible.
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Setting setting = openSetting(main);
        View exit = setting.findViewById(R.id.tv_exit);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialogAlert);
        // Confirming clears the login response, the user info and its stored copy. It also hides
        // the exit row and opens LoginActivity.
        dialog.findViewById(R.id.tvBtnRight).performClick();
        assertNull(app.getLoginResponse());
        assertNull(app.getUserInfo());
        assertNull(app.getUserInfoFromPreference());
        assertEquals(View.GONE, exit.getVisibility());
        next(setting, LoginActivity.class);
        // rb_02 while logged out also leads to login.
        main.findViewById(R.id.rb_02).performClick();
        next(main, LoginActivity.class);
        // the personal info row asks for a login, then goes on to the personal info
        shadowOf(setting.getMainLooper()).idle();
        setting.findViewById(R.id.ll_info).performClick();
        LoginActivity login = next(setting, LoginActivity.class);
        // The personal info row hands LoginActivity the page extra 19, and after the login
        // succeeds Setting goes on to PersonInfo.
        assertEquals(19, login.getIntent().getIntExtra("page", -1));
        ((EditText) login.findViewById(R.id.mEtPassword)).setText("123456");
        login.findViewById(R.id.mBtnLogin).performClick();
        waitFor(() -> login.isFinishing());
        next(setting, PersonInfo.class);
        // The exit row shows again once the user is logged in.
        assertEquals(View.VISIBLE, exit.getVisibility());
    }
}
