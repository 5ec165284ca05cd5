/*
 * Sets up the second post's live room in the shared ShopServer data, opens that post's card, and
 * presses its play button to see where the button leads. noLiveTitle sets the room's status and a
 * show window relative to now, then returns the title of the no-live screen it opens. Other tests
 * add a blacklist row, which makes the click only toast, or set a pay type, which asks for payment
 * until the order is marked paid.
 */
package com.quavinor.android.live;

import static com.quavinor.android.live.LiveScreens.livePost;
import static com.quavinor.android.live.LiveScreens.play;
import static com.quavinor.android.live.LiveScreens.playButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;
import com.quavinor.android.modules.Boba.activity.NoLiveActivity;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the play button of a show's live card opens: the no-live screen for a show that ended, has
 * not begun or was closed, a refusal for a blacklisted viewer, the payment for a paid show.
 */
public class LiveEntryTest extends ShopTestCase {

    /**
     * The live room belongs to the second post in "posts"; every setting below is made on this
     * object in place.
     */
    private static JSONObject room() {
        return ShopServer.data().getJSONArray("posts").getJSONObject(1).getJSONObject("liveRoom");
    }

    /**
     * Hours are turned into milliseconds at 3600000 each, so (-3, -1) sets a show that began 3
     * hours ago and ended 1 hour ago.
     */
    private static String noLiveTitle(long beginHours, long endHours, int status) {
        long now = System.currentTimeMillis();
        room().fluentPut("status", status).fluentPut("showBgnTime", now + beginHours * 3600000L)
                .fluentPut("showEndTime", now + endHours * 3600000L);
        NoLiveActivity screen = play(livePost(), NoLiveActivity.class);
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsThatCannotBeWatchedOpenTheNoLiveScreen() {
        login("13800000001", "123456");
        // A window wholly in the past gives the ended title, and a window wholly in the future
        // gives the not-started title; with status 20, a window that is running now gives the
        // third title.
        assertEquals("本次直播已结束", noLiveTitle(-3, -1, 11));
        assertEquals("直播尚未开始", noLiveTitle(1, 3, 11));
        assertEquals("该直播被引进到了外太空，\r\n请选择其他直播观看", noLiveTitle(-1, 3, 20));

        // A blacklist row for room "1" and user "1" makes the play button show a toast and start
        // no activity.
        ShopServer.data().getJSONArray("blacklist").add(new JSONObject().fluentPut("roomId", "1").fluentPut("userId", "1"));
        BobaDetail post = livePost();
        playButton(post).performClick();
        assertEquals("您已被主播列入黑名单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void paidShowAsksForPaymentUntilPaid() {
        login("13800000001", "123456");
        room().put("payType", 11);
        BobaDetail post = livePost();
        playButton(post).performClick();
        // The wait requires a dialog that has tvMessage, so it skips any earlier dialog that lacks
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("观看需支付2.00元", ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        ask.findViewById(R.id.tvBtnRight).performClick();
        // The payment screen receives a PayDataBean whose total matches the 2.00 in the message.
        PayDataBean pay = (PayDataBean) next(post, PayActivity.class).getIntent().getSerializableExtra("payData");
        assertEquals(2.0, pay.getTotal(), 0.001);

        // The order the click created is the first payOrders row and refers to room "1"; marking
        // it paid makes the next click open LiveNewActivity instead of asking again.
        JSONObject order = ShopServer.data().getJSONArray("payOrders").getJSONObject(0);
        assertEquals("1", order.getString("roomId"));
        order.put("paid", "y");
        playButton(post).performClick();
        waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        next(post, LiveNewActivity.class);
    }
}
