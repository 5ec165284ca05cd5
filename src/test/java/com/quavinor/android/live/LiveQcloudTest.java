/*
 * Drives the second-channel live room screen against the in-process shop server, reading results
 * from the screen's views, toasts, dialogs and popups and from the ShopServer data arrays
 * (replies, anchorApplies, gifts, payOrders, carts, users). watch() sets up each watching test: it
 * logs in, switches the second post's live room to channel type "02", opens LiveQcloudActivity
 * from the post's play button and waits for the first chat line. anchorSays() injects the anchor's
 * group messages by logging the chat SDK in as the anchor, sending to group w1001 and logging back
 * in as the viewer, so it is called while the viewer's screen is in the room. emptyRoom() clears
 * group membership before every test, and leave() closes the screen at the end of most tests.
 */
package com.quavinor.android.live;

import static com.quavinor.android.live.LiveScreens.livePost;
import static com.quavinor.android.live.LiveScreens.play;
import static com.quavinor.android.live.LiveScreens.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.Boba.activity.LiveQcloudActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.LiveMsg;
import com.quavinor.server.ShopServer;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Watching a show of the second channel (Tencent's player and chat stand-ins), its gifts and
 * products, and taking part in its broadcast once the anchor agrees. The anchor's answers reach the
 * room as group messages from the anchor's side (the app sends none of them); here they are sent
 * through the chat stand-in under the anchor's identifier.
 */
public class LiveQcloudTest extends ShopTestCase {

    /**
     * Chat identifiers of the viewer and of the anchor; the viewer's part before the bar is the
     * phone number watch() logs in with.
     */
    private static final String VIEWER = "13800000001|小明";
    private static final String ANCHOR = "13800000003|主播";

    private LiveQcloudActivity watch() {
        login("13800000001", "123456");
        ShopServer.data().getJSONArray("posts").getJSONObject(1).getJSONObject("liveRoom").put("channelType", "02");
        LiveQcloudActivity live = play(livePost(), LiveQcloudActivity.class);
        waitFor(() -> chat(live).getAdapter().getCount() > 0);
        return live;
    }

    private static ListView chat(LiveQcloudActivity live) {
        return live.findViewById(R.id.chat_context_listview);
    }

    /**
     * Reads a row's LiveMsg straight from the adapter, so index 0 is the oldest line and
     * getCount() - 1 the newest, as the gift tests use.
     */
    private static LiveMsg line(LiveQcloudActivity live, int index) {
        return (LiveMsg) chat(live).getAdapter().getItem(index);
    }

    /**
     * No-op callback for chat SDK calls whose outcome is not checked; the tests idle instead of
     * waiting on callbacks.
     */
    private static final TIMCallBack IGNORE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /** The chat stand-in outlives the tests; a screen that did not leave the room left its user in it. */
    @Before
    public void emptyRoom() {
        // quitGroup takes no user, so it acts for whoever is logged in; each identifier is
        // therefore logged in before it quits, and the logout afterwards leaves nobody logged in
        // for the next screen.
        for (String user : new String[] {VIEWER, ANCHOR}) {
            imLogin(user, IGNORE);
            TIMGroupManager.getInstance().quitGroup("w1001", IGNORE);
        }
        TIMManager.getInstance().logout(IGNORE);
        // Lets the queued SDK callbacks run before the test opens a screen.
        idleFor(100);
    }

    /** The anchor's side tells the room something; then this device's user is back. */
    private static void anchorSays(String type, String text) {
        imLogin(ANCHOR, IGNORE);
        // Joining first puts the anchor in the group that watch()'s screen is in; emptyRoom()
        // removes it again before the next test.
        TIMGroupManager.getInstance().applyJoinGroup("w1001", "", IGNORE);
        TIMTextElem elem = new TIMTextElem();
        // The body is the JSON the screen reacts to: msgType chooses the reaction and msgTxt
        // carries its data. The tests pair "12" plus an application id with the offer dialog,
        // "200" with taking the right back, "11" with a refusal toast and "100" with the
        // blacklist, as their assertions show.
        elem.setText("{\"msgType\":\"" + type + "\",\"msgTxt\":\"" + text + "\"}");
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "w1001").sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
        imLogin(VIEWER, IGNORE);
        // The 100 ms idle lets the screen receive the message and react before the caller asserts
        // on toasts or dialogs.
        idleFor(100);
    }

    private static void imLogin(String identifier, TIMCallBack callBack) {
        TIMUser user = new TIMUser();
        user.setIdentifier(identifier);
        // Viewer and anchor log in under the same app id, which is what puts them in the same
        // group w1001.
        TIMManager.getInstance().login(1400000001, user, "", callBack);
    }

    /**
     * The latest dialog is confirmed only if it is showing, which covers a close that asks first
     * and one that finishes at once; the wait lets the finish run before the test ends.
     */
    private static void leave(LiveQcloudActivity live) {
        live.findViewById(R.id.iv_close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm != null && confirm.isShowing()) {
            confirm.findViewById(R.id.tvBtnRight).performClick();
        }
        waitFor(() -> live.isFinishing());
    }

    @Test
    public void watchChatsOverTheGroupOnce() {
        LiveQcloudActivity live = watch();
        assertEquals("小明", line(live, 0).getNickName());
        assertEquals("进入了房间", line(live, 0).getMsgTxt());

        live.findViewById(R.id.tv_reply).performClick();
        View box = popup().getContentView();
        ((EditText) box.findViewById(R.id.et_reply)).setText("好茶");
        box.findViewById(R.id.btn_reply).performClick();
        idleFor(500);
        // Exactly two lines, the entry and one reply, so a sent reply is listed once and not again
        // when the group carries it back.
        assertEquals(2, chat(live).getAdapter().getCount());
        assertEquals("好茶", line(live, 1).getMsgTxt());
        // The reply reaches the server asynchronously, so the replies array is polled rather than
        // checked at once.
        waitFor(() -> ShopServer.data().getJSONArray("replies").toString().contains("\"content\":\"好茶\""));
        leave(live);
    }

    @Test
    public void viewerBroadcastsOnceTheAnchorAgrees() {
        LiveQcloudActivity live = watch();
        live.findViewById(R.id.ll_BeLive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        waitFor(() -> "申请提交成功，等待主播审核".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject apply = ShopServer.data().getJSONArray("anchorApplies").getJSONObject(0);
        assertEquals("1", apply.getString("userId"));

        apply.put("status", "agreed");
        anchorSays("12", apply.getString("id"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("主播已同意您的申请", ((TextView) offer.findViewById(R.id.tvMessage)).getText().toString());
        offer.findViewById(R.id.tvBtnRight).performClick();
        waitFor(() -> live.findViewById(R.id.ll_bottom_live).getVisibility() == View.VISIBLE);
        assertEquals("live", apply.getString("status"));
        assertEquals(View.GONE, live.findViewById(R.id.ll_bottom_audience).getVisibility());
        leave(live);
    }

    /** The anchor taking the right back turns the broadcasting viewer into a watcher whose pusher has stopped. */
    @Test
    public void anchorTakingTheRightBackStopsThePush() {
        LiveQcloudActivity live = watch();
        live.findViewById(R.id.ll_BeLive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        // Polls the server for the application rather than the success toast used by the previous
        // test.
        waitFor(() -> ShopServer.data().getJSONArray("anchorApplies").size() == 1);
        JSONObject apply = ShopServer.data().getJSONArray("anchorApplies").getJSONObject(0);
        apply.put("status", "agreed");
        anchorSays("12", apply.getString("id"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        waitFor(() -> live.findViewById(R.id.ll_bottom_live).getVisibility() == View.VISIBLE);
        // The pusher is private and read by reflection; keeping the reference lets the test check
        // the same object after the bar flips back.
        TXLivePusher pusher = ReflectionHelpers.getField(live, "mLivePusher");
        assertTrue(pusher.isPushing());

        // anchorSays has already idled, so the withdrawal's toast, bar and stopped pusher are
        // checked at once.
        anchorSays("200", "");
        assertEquals("主播收回权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_bottom_audience).getVisibility());
        assertFalse(pusher.isPushing());
        leave(live);
    }

    @Test
    public void showRemovedMeanwhileClosesTheScreen() {
        login("13800000001", "123456");
        ShopServer.data().getJSONArray("posts").getJSONObject(1).getJSONObject("liveRoom").put("channelType", "02");
        BobaDetail post = livePost();
        ShopServer.data().getJSONArray("posts").getJSONObject(1).remove("liveRoom");
        LiveQcloudActivity live = play(post, LiveQcloudActivity.class);
        waitFor(() -> live.isFinishing());
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorRefusesThenBlacklistsTheViewer() {
        LiveQcloudActivity live = watch();
        anchorSays("11", "");
        assertEquals("主播拒绝了您的请求", ShadowToast.getTextOfLatestToast());
        anchorSays("100", "");
        assertEquals("您已被主播列入黑名单", ShadowToast.getTextOfLatestToast());
        waitFor(() -> live.isFinishing());
    }

    /**
     * Users are found by position, so user id n is element n - 1 of the users array; this holds
     * while ids follow array order.
     */
    private static int points(int user) {
        return ShopServer.data().getJSONArray("users").getJSONObject(user - 1).getIntValue("points");
    }

    /** Opens the gift picker (a gift line of the chat has an iv_gift too), waits for the balance, taps the second gift. */
    private static View pickGift(LiveQcloudActivity live) {
        live.findViewById(R.id.ll_bottom_audience).findViewById(R.id.iv_gift).performClick();
        View picker = popup().getContentView();
        // tv_point is looked up in the parent of tv_pay_point rather than in the whole picker.
        final TextView balance = ((View) picker.findViewById(R.id.tv_pay_point).getParent()).findViewById(R.id.tv_point);
        final String expected = String.valueOf(points(1));
        // The balance arrives from the server after the popup shows, so the gift is tapped only
        // once it reads the user's current points.
        waitFor(() -> expected.contentEquals(balance.getText()));
        // Gifts sit in pages of a view flow; page 0's grid holds the first gifts and position 1 is
        // the second one.
        GridView grid = ((ViewGroup) picker.findViewById(R.id.aod_viewflow)).getChildAt(0).findViewById(R.id.myGridView);
        // performItemClick wants a view for the position; one is made from the adapter because
        // nothing is laid out.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        return picker;
    }

    @Test
    public void giftIsPaidWithPointsAndShownUnlessTheServerRefuses() {
        LiveQcloudActivity live = watch();
        int viewer = points(1);
        int anchor = points(3);
        View picker = pickGift(live);
        picker.findViewById(R.id.ll_num).performClick();
        idleFor(100);
        ListView counts = popup().getContentView().findViewById(R.id.listView);
        // Row 1 of the count list is 10, as tv_num then shows.
        counts.performItemClick(counts.getAdapter().getView(1, null, counts), 1, 1);
        assertEquals("10", ((TextView) picker.findViewById(R.id.tv_num)).getText().toString());
        picker.findViewById(R.id.tv_give).performClick();
        idleFor(100);
        waitFor(() -> ShopServer.data().getJSONArray("gifts").size() == 1);
        assertEquals(viewer - 20, points(1));
        assertEquals(anchor + 20, points(3));
        // The gift banner is now the latest popup, above the picker.
        assertEquals("送了10个鲜花", ((TextView) popup().getContentView().findViewById(R.id.gift_name)).getText().toString());
        LiveMsg gift = line(live, chat(live).getAdapter().getCount() - 1);
        assertEquals("鲜花", gift.getMsgTxt());
        assertEquals("10", gift.getAmount());

        // The server refuses a gift that the points spent meanwhile no longer cover.
        idleFor(100);
        pickGift(live);
        // Points drop to 1 after the picker showed the old balance, so the screen still sends the
        // gift and only the server's not-enough-points refusal stops it; the gifts array keeps
        // just the earlier gift.
        ShopServer.data().getJSONArray("users").getJSONObject(0).put("points", 1);
        popup().getContentView().findViewById(R.id.tv_give).performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShopServer.data().getJSONArray("gifts").size());

        // Leaving while the gift is on screen queues no gift after the screen let go of its popup.
        leave(live);
        // The 3 s idle runs out the banner's delayed work after the screen has finished; the test
        // passes if nothing in it throws.
        idleFor(3000);
    }

    /** A viewer tapping the name on a gift line is offered no kick. */
    @Test
    public void viewerCannotKickFromAGiftLine() {
        LiveQcloudActivity live = watch();
        pickGift(live).findViewById(R.id.tv_give).performClick();
        int last = chat(live).getAdapter().getCount() - 1;
        // Type "1" marks the newest line as a gift line.
        assertEquals("1", line(live, last).getMsgType());
        Dialog before = ShadowDialog.getLatestDialog();
        chat(live).getAdapter().getView(last, null, chat(live)).findViewById(R.id.tv_storeName).performClick();
        // The name is tapped on a fresh row view from the adapter; the latest dialog staying the
        // same object shows none was opened.
        assertSame(before, ShadowDialog.getLatestDialog());
        leave(live);
    }

    @Test
    public void wechatRechargeClosesItsProgressAndCanBeTriedAgain() {
        LiveQcloudActivity live = watch();
        live.findViewById(R.id.ll_bottom_audience).findViewById(R.id.iv_gift).performClick();
        popup().getContentView().findViewById(R.id.tv_pay_point).performClick();
        View recharge = popup().getContentView();
        recharge.findViewById(R.id.pay_with_wechat).performClick();
        recharge.findViewById(R.id.btn_pay).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(1, ShopServer.data().getJSONArray("payOrders").size());

        // No WeChat app answers, so the user taps pay again.
        idleFor(1100);
        // The second tap 1.1 s later creates a second order, so the form stays usable after its
        // progress closed.
        recharge.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShopServer.data().getJSONArray("payOrders").size() == 2);
    }

    @Test
    public void productsOfTheShowGoToTheCartAndTheirPage() {
        LiveQcloudActivity live = watch();
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.ll_product) != null);
        popup().getContentView().findViewById(R.id.ll_product).performClick();
        // next() takes the screen started from live and checks its class; the product id travels
        // in the affiliateProductId extra.
        assertEquals("101", next(live, GoodsDetails.class).getIntent().getStringExtra("affiliateProductId"));

        live.findViewById(R.id.iv_goods).performClick();
        ListView products = popup().getContentView().findViewById(R.id.listView);
        assertEquals(2, products.getAdapter().getCount());
        // iv_goods lists the show's two products; add-to-cart on the first opens the attribute
        // popup, recognised by its submit button.
        products.getAdapter().getView(0, null, products).findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> popup().getContentView().findViewById(R.id.mBtnSubmit) != null);
        View attrs = popup().getContentView();
        ListView rows = attrs.findViewById(R.id.listView);
        // Rows without a chip group are skipped; the first chip of every group is picked so each
        // attribute has a value before submit.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            ViewGroup chips = rows.getAdapter().getView(i, null, rows).findViewById(R.id.myViewGroup);
            if (chips != null) {
                chips.getChildAt(0).performClick();
            }
        }
        attrs.findViewById(R.id.mBtnSubmit).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject line = ShopServer.data().getJSONArray("carts").getJSONObject(0);
        assertEquals("101", line.getString("productId"));
    }
}
