/*
 * Clicks MainActivity's tab buttons and reads which fragment sits in fl_container. The main looper
 * runs first, so fragment changes have taken effect. The login intent's page extra carries the tab
 * that asked: 1 for rb_02 and 3 for rb_03.
 */
package com.quavinor.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.fragments.CartFrag;
import com.quavinor.android.modules.common.fragments.JingxuanFrag;
import com.quavinor.android.modules.common.fragments.MeFrag;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The five tabs of MainActivity: attention and cart ask for a login first and show their
 * fragment once the login screen posts the tab back as an Integer event, which checks that tab.
 */
public class MainTabsTest extends ShopTestCase {

    /**
     * Idling runs pending fragment transactions; without it findFragmentById could still return
     * the previous fragment.
     */
    private static Fragment shown(MainActivity main) {
        shadowOf(main.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void loggedOutAttentionAndCartOpenLoginWithTheirTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof JingxuanFrag);
        main.findViewById(R.id.rb_02).performClick();
        assertEquals(1, next(main, LoginActivity.class).getIntent().getIntExtra("page", -1));
        main.findViewById(R.id.rb_03).performClick();
        assertEquals(3, next(main, LoginActivity.class).getIntent().getIntExtra("page", -1));
        // Opening the login screen leaves the earlier fragment in place; the tab only changes
        // after a login.
        assertTrue(shown(main) instanceof JingxuanFrag);
        main.findViewById(R.id.rb_04).performClick();
        // rb_04 shows its fragment directly, with no login asked for.
        assertTrue(shown(main) instanceof MeFrag);
    }

    @Test
    public void loginFromCartTabShowsTheCart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_03).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.mEtUsername)).setText("13800000002");
        ((EditText) login.findViewById(R.id.mEtPassword)).setText("abc123");
        login.findViewById(R.id.mBtnLogin).performClick();
        // waitFor runs the looper until the login reply has been handled and the login screen
        // finishes. By then its tab event has reached main.
        waitFor(() -> login.isFinishing());
        assertTrue(shown(main) instanceof CartFrag);
        // The event also checks rb_03, so the button state matches the cart now shown.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_03)).isChecked());
    }
}
