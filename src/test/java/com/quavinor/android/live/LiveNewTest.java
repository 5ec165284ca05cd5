package com.quavinor.android.live;

import static com.quavinor.android.live.LiveScreens.livePost;
import static com.quavinor.android.live.LiveScreens.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Watching a show in the live room screen of the first channel. The room join is the licence
 * check, and Gensee's room stand-in, like the licence server it stands in for, always refuses:
 * the screen closes with the licence error and the post page says so.
 */
public class LiveNewTest extends ShopTestCase {

    @Test
    public void watchIsRefusedByTheLicenceAndThePostSaysSo() {
        login("13800000001", "123456");
        BobaDetail post = livePost();
        LiveNewActivity live = play(post, LiveNewActivity.class);
        waitFor(() -> live.isFinishing());
        assertEquals(0x3333, shadowOf(live).getResultCode());

        shadowOf(post).receiveResult(live.getIntent(), shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(post.getString(R.string.live_error_license), ((TextView) refusal.findViewById(R.id.tvMessage)).getText().toString());
        refusal.findViewById(R.id.tvBtnRight).performClick();
        assertFalse(refusal.isShowing());
    }
}
