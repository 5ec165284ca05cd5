/*
 * Reaches the about screen through the me tab's settings and checks its version text, its share
 * popup and the code dialog behind the ll_comment row. enterCode() types a code into that dialog
 * and confirms it: a code that is not six digits is refused with a toast and starts nothing, while
 * 123456 leads to RecommendDetail and 654321 to MaDianActivity. Both valid codes start their
 * screen only after a delay, so the test waits for the started intent before checking it.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.RecommendDetail;
import com.quavinor.android.modules.Personal.activity.AboutQuavinor;
import com.quavinor.android.modules.Personal.activity.Setting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About, from the me tab's settings: the version, sharing the app, the code-entry dialog. */
public class AboutTest extends MeTestCase {

    private static AboutQuavinor about() {
        // Logs in as user 1 through meTab, then reaches settings and about by tapping their rows.
        Setting setting = open(meTab("13800000001", "123456"), R.id.iv_setting, Setting.class);
        return open(setting, R.id.ll_about, AboutQuavinor.class);
    }

    /** Types the code into the dialog of the code row and confirms it. */
    private static void enterCode(AboutQuavinor about, String code) {
        tap(about.findViewById(R.id.ll_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.etContent), code);
        dialog.findViewById(R.id.tvBtnRight).performClick();
        // The dialog closes on confirm even for a bad code; the check is reported afterwards by
        // toast.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionAndShare() {
        AboutQuavinor about = about();
        assertEquals("扫扫购 1.0", ((TextView) about.findViewById(R.id.tv_versioncode)).getText().toString());
        tap(about.findViewById(R.id.ll_share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_friend).performClick();
        // Picking a share target closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void codeOpensWhatItNames() {
        AboutQuavinor about = about();
        enterCode(about, "12345");
        assertEquals("口令必须是6位数字", toast());
        assertNull(shadowOf(about).getNextStartedActivity());

        enterCode(about, "123456");
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        next(about, RecommendDetail.class);
        enterCode(about, "654321");
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        next(about, MaDianActivity.class);
    }
}
