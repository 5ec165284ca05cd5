package com.quavinor.android.live;

import static com.quavinor.android.live.LiveScreens.livePost;
import static com.quavinor.android.live.LiveScreens.play;
import static com.quavinor.android.live.LiveScreens.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;
import com.quavinor.android.modules.Boba.chat.PublicChatManager;
import com.quavinor.android.modules.Boba.chat.PublicChatMessage;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Watching a show in the live room screen of the first channel (Gensee's room stand-in): chat,
 * bulletin, gifts paid with points, the recharge offer, the products of the show.
 */
public class LiveNewTest extends ShopTestCase {

    /** The chat store outlives the screens, which empty it only when they leave the room. */
    @Before
    public void emptyChat() {
        PublicChatManager.getIns().clearAll();
    }

    private LiveNewActivity watch(String phone, String password) {
        login(phone, password);
        final LiveNewActivity live = play(livePost(), LiveNewActivity.class);
        waitFor(() -> "湖畔茶友吧".contentEquals(((TextView) live.findViewById(R.id.tv_madia_name)).getText()));
        return live;
    }

    private static void say(LiveNewActivity live, String text) {
        live.findViewById(R.id.tv_reply).performClick();
        View box = popup().getContentView();
        ((EditText) box.findViewById(R.id.et_reply)).setText(text);
        box.findViewById(R.id.btn_reply).performClick();
        idleFor(100);
    }

    private static int points(String userId) {
        return ShopServer.data().getJSONArray("users").getJSONObject(Integer.parseInt(userId) - 1).getIntValue("points");
    }

    /** Opens the gift picker, waits for the balance, taps the gift at that index. */
    private static View pickGift(LiveNewActivity live, String userId, int gift) {
        live.findViewById(R.id.iv_gift).performClick();
        View picker = popup().getContentView();
        final TextView balance = ((View) picker.findViewById(R.id.tv_pay_point).getParent()).findViewById(R.id.tv_point);
        final String expected = String.valueOf(points(userId));
        waitFor(() -> expected.contentEquals(balance.getText()));
        GridView grid = ((ViewGroup) picker.findViewById(R.id.aod_viewflow)).getChildAt(0).findViewById(R.id.myGridView);
        grid.performItemClick(grid.getAdapter().getView(gift, null, grid), gift, gift);
        return picker;
    }

    @Test
    public void watchShowsBulletinAndChats() {
        LiveNewActivity live = watch("13800000001", "123456");
        assertEquals("已关注", ((TextView) live.findViewById(R.id.tv_guanzhu)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_gonggao).getVisibility());
        assertEquals("新茶上市，满百包邮", ((TextView) ((ViewGroup) live.findViewById(R.id.marquee_view)).getChildAt(0)).getText().toString());

        say(live, "好茶");
        ListView chat = live.findViewById(R.id.chat_context_listview);
        assertEquals(1, chat.getAdapter().getCount());
        assertEquals("好茶", ((PublicChatMessage) chat.getAdapter().getItem(0)).getText());
        waitFor(() -> ShopServer.data().getJSONArray("replies").toString().contains("\"content\":\"好茶\""));

        live.findViewById(R.id.ivClose).performClick();
        idleFor(100);
        assertTrue(live.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
    }

    @Test
    public void chatRefusesEmptyTextAndGiftNames() {
        LiveNewActivity live = watch("13800000001", "123456");
        int replies = ShopServer.data().getJSONArray("replies").size();
        say(live, "");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        say(live, "送你[鲜花]");
        assertEquals("内容包含非法字符！", ShadowToast.getTextOfLatestToast());
        idleFor(500);
        assertEquals(0, ((ListView) live.findViewById(R.id.chat_context_listview)).getAdapter().getCount());
        assertEquals(replies, ShopServer.data().getJSONArray("replies").size());
    }

    @Test
    public void giftIsPaidWithPointsAndShownUnlessTheServerRefuses() {
        LiveNewActivity live = watch("13800000001", "123456");
        int viewer = points("1");
        int anchor = points("3");
        View picker = pickGift(live, "1", 1);
        picker.findViewById(R.id.ll_num).performClick();
        idleFor(100);
        ListView counts = popup().getContentView().findViewById(R.id.listView);
        counts.performItemClick(counts.getAdapter().getView(1, null, counts), 1, 1);
        assertEquals("10", ((TextView) picker.findViewById(R.id.tv_num)).getText().toString());
        picker.findViewById(R.id.tv_give).performClick();
        idleFor(100);
        waitFor(() -> ShopServer.data().getJSONArray("gifts").size() == 1);
        assertEquals(viewer - 20, points("1"));
        assertEquals(anchor + 20, points("3"));
        assertEquals("送了10个鲜花", ((TextView) popup().getContentView().findViewById(R.id.gift_name)).getText().toString());
        assertTrue(popup().isShowing());
        ListView chat = live.findViewById(R.id.chat_context_listview);
        assertEquals("送了10个[鲜花]", ((PublicChatMessage) chat.getAdapter().getItem(0)).getText());

        // The server refuses a gift that the points spent meanwhile no longer cover.
        idleFor(100);
        pickGift(live, "1", 1);
        ShopServer.data().getJSONArray("users").getJSONObject(0).put("points", 1);
        popup().getContentView().findViewById(R.id.tv_give).performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShopServer.data().getJSONArray("gifts").size());
    }

    @Test
    public void giftBeyondThePointsOffersARechargeThatTheStandInLeavesUnpaid() {
        LiveNewActivity live = watch("13800000002", "abc123");
        int viewer = points("2");
        pickGift(live, "2", 7).findViewById(R.id.tv_give).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();

        popup().getContentView().findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup().isShowing());
        assertEquals(viewer, points("2"));
        assertEquals(0, ShopServer.data().getJSONArray("gifts").size());
    }

    @Test
    public void productsOfTheShowGoToTheCartAndTheirPage() {
        LiveNewActivity live = watch("13800000001", "123456");
        popup().getContentView().findViewById(R.id.ll_product).performClick();
        assertEquals("101", next(live, GoodsDetails.class).getIntent().getStringExtra("affiliateProductId"));

        live.findViewById(R.id.ll_goods).performClick();
        ListView products = popup().getContentView().findViewById(R.id.listView);
        assertEquals(2, products.getAdapter().getCount());
        products.getAdapter().getView(0, null, products).findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> popup().getContentView().findViewById(R.id.mBtnSubmit) != null);
        View attrs = popup().getContentView();
        ListView rows = attrs.findViewById(R.id.listView);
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
