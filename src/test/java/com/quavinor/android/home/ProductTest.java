/*
 * Opens product pages from a bare host activity, by address or by ids, and drives them against the
 * test server. Each test reads or edits the server's JSON data to set up a case and to check what
 * was stored. openProduct waits until the title is shown, choose taps an attribute value, and
 * carts reads the server's cart lines. login, next, text, waitFor, settle and toast are inherited
 * from ShopTestCase. Several tests log in first, because adding to the cart and claiming the red
 * packet take a different path without a login.
 */
package com.quavinor.android.home;

import static com.quavinor.android.home.HomeFeedTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.LookStore;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.MoreComment;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page: pictures, attributes and price, comments, the red packet, the stores where a
 * service is used, adding to the cart and buying at once.
 */
@Config(qualifiers = "w411dp-h891dp")
public class ProductTest extends ShopTestCase {

    /** Opens a product page by its address, as the app's lists do, and waits until it is built. */
    static GoodsDetails openProduct(String id, String name) {
        // A plain activity serves as the caller, so the product page is started the way a list
        // would start it, with nothing else of the app on screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetails.start(host, ShopServer.BASE + "p/" + id);
        GoodsDetails goods = next(host, GoodsDetails.class);
        // The page fills in from server replies, so the test waits until the title matches before
        // reading other fields.
        waitFor(() -> name.equals(text(goods, R.id.tv_goods_title)));
        return goods;
    }

    /** Taps the attribute value at this index in the page's attribute list. */
    private static void choose(GoodsDetails goods, int index) {
        // Taps the same index in every attribute row that has a value group. Rows without one are
        // skipped, so one call picks a value for each attribute at once.
        ListView attrs = (ListView) goods.findViewById(R.id.listView);
        for (int i = 0; i < attrs.getChildCount(); i++) {
            ViewGroup values = (ViewGroup) attrs.getChildAt(i).findViewById(R.id.myViewGroup);
            if (values != null) {
                values.getChildAt(index).performClick();
            }
        }
    }

    private static JSONArray carts() {
        JSONArray carts = ShopServer.data().getJSONArray("carts");
        // The server's data may hold no carts array until something is added, so an empty array
        // stands in and size() reads 0.
        return carts == null ? new JSONArray() : carts;
    }

    @Test
    public void attributeSetsThePriceThenAddsToCartAndBuys() {
        login("13800000002", "abc123");
        GoodsDetails goods = openProduct("101", "明前龙井 250g");
        assertEquals("￥128.00", text(goods, R.id.tv_kks_price));
        assertEquals("￥168.00", text(goods, R.id.tv_origin_price));
        assertEquals("邮寄", text(goods, R.id.tv_type));
        assertEquals("86人已购买", text(goods, R.id.tv_buyed));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.aod_viewflow).getVisibility());

        choose(goods, 1);
        // Choosing the second value changes the shown price from 128.00 to 148.00.
        assertEquals("￥148.00", text(goods, R.id.tv_kks_price));
        goods.findViewById(R.id.addCart).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart line stores the chosen attribute's id and the logged-in user's id, 2 for this
        // account.
        assertEquals("1012", carts().getJSONObject(0).getString("attributeId"));
        assertEquals("2", carts().getJSONObject(0).getString("userId"));

        goods.findViewById(R.id.buy).performClick();
        ConfirmOrder order = next(goods, ConfirmOrder.class);
        // The order screen is started with the cart request in its extras, so buying at once goes
        // through the same request as the cart.
        assertTrue(order.getIntent().getExtras().toString().contains("CartSaveRequest"));
    }

    /** A product opened from a movie's list by its affiliate ids is built and its cart line names the movie. */
    @Test
    public void productOpenedFromAMovieAddsToCartWithTheMovie() {
        login("13800000002", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting by ids instead of an address. The fourth id is the movie, which the cart line
        // later records as mediaId 301.
        GoodsDetails.start(host, "101", "3", "1", "301", null, null, null);
        GoodsDetails goods = next(host, GoodsDetails.class);
        waitFor(() -> "明前龙井 250g".equals(text(goods, R.id.tv_goods_title)));
        choose(goods, 1);
        goods.findViewById(R.id.addCart).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("301", carts().getJSONObject(0).getString("mediaId"));
    }

    @Test
    public void nothingIsSentWithoutALoginOrAChosenAttribute() {
        GoodsDetails goods = openProduct("101", "明前龙井 250g");
        goods.findViewById(R.id.addCart).performClick();
        // Without a login the add tap opens the login screen instead of sending anything.
        next(goods, LoginActivity.class);

        login("13800000002", "abc123");
        GoodsDetails again = openProduct("101", "明前龙井 250g");
        again.findViewById(R.id.buy).performClick();
        // With a login but no attribute chosen, buying shows the warning and starts no screen.
        assertEquals("规格未选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        idleFor(100);
        again.findViewById(R.id.addCart).performClick();
        assertEquals("规格未选择", ShadowToast.getTextOfLatestToast());
        // Both taps showed the warning, giving two toasts in all.
        assertEquals(2, ShadowToast.shownToastCount());
        idleFor(500);
        // The pause gives any request that had been sent time to reach the server before the empty
        // cart is checked.
        assertEquals(0, carts().size());
    }

    @Test
    public void soldOutProductCannotBeBought() {
        GoodsDetails goods = openProduct("202", "芒果干 200g");
        assertEquals("已售罄", text(goods, R.id.buy));
        assertFalse(goods.findViewById(R.id.buy).isClickable());
        assertFalse(goods.findViewById(R.id.addCart).isClickable());
    }

    @Test
    public void redPacketIsClaimedOnceAndRunsOut() {
        login("13800000002", "abc123");
        GoodsDetails goods = openProduct("101", "明前龙井 250g");
        assertEquals("领取红包", text(goods, R.id.tv_hongbao));
        goods.findViewById(R.id.rl_hongbao).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("￥10.00", text(popup.getContentView(), R.id.tv_coupon));
        popup.getContentView().findViewById(R.id.btn_get).performClick();
        // The label changes only after the server's reply, and the server records the coupon
        // against product 101.
        waitFor(() -> "已获得红包 (￥10.00 )".equals(text(goods, R.id.tv_hongbao)));
        assertTrue(ShopServer.data().getJSONArray("userCoupons").toString().contains("\"refId\":\"101\""));
        // A fresh page shows the claim, so its state comes from the server and not from the first
        // page.
        assertEquals("已获得红包 (￥10.00 )", text(openProduct("101", "明前龙井 250g"), R.id.tv_hongbao));

        login("13800000001", "123456");
        // A second user finds the packet's number at zero, so the claim fails with the server's
        // message and the label stays unchanged.
        ShopServer.data().getJSONArray("products").getJSONObject(0).getJSONObject("coupon").put("number", 0);
        GoodsDetails other = openProduct("101", "明前龙井 250g");
        other.findViewById(R.id.rl_hongbao).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_get).performClick();
        waitFor(() -> "红包已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取红包", text(other, R.id.tv_hongbao));
    }

    @Test
    public void firstCommentShowsAndAllOpen() {
        GoodsDetails goods = openProduct("101", "明前龙井 250g");
        waitFor(() -> "香气很足，回购了".equals(text(goods, R.id.tv_comment_cotent)));
        assertEquals("小红", text(goods, R.id.tv_user_name));
        goods.findViewById(R.id.rl_pingjia).performClick();
        MoreComment all = next(goods, MoreComment.class);
        ListView list = ((MyPullToRefreshListView) all.findViewById(R.id.mFop_ll)).getRefreshableView();
        // Two comments: the first comment's text on the product page, and a second one read from
        // row 1 here.
        waitFor(() -> rows(list).getCount() == 2);
        assertEquals("谢谢支持", text(rows(list).getView(1, null, list), R.id.tv_comment_cotent));

        GoodsDetails none = openProduct("103", "周末茶艺体验课");
        // Product 103 has no comments, so the page shows its empty view.
        waitFor(() -> none.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceListsItsStoresAndOpensItsStore() {
        GoodsDetails goods = openProduct("103", "周末茶艺体验课");
        assertEquals("到店消费", text(goods, R.id.tv_type));
        goods.findViewById(R.id.ll_mendian).performClick();
        LookStore stores = next(goods, LookStore.class);
        ListView list = ((MyPullToRefreshListView) stores.findViewById(R.id.mFop_ll)).getRefreshableView();
        waitFor(() -> rows(list).getCount() == 2);
        assertEquals("湖畔茶舍北山店", text(rows(list).getView(0, null, list), R.id.tv_storeName));

        goods.findViewById(R.id.btn_madianEntry).performClick();
        MaDianActivity store = next(goods, MaDianActivity.class);
        // Returns the store's product list, checked through its first row.
        RecyclerView rows = StoreTest.products(store, 1);
        assertEquals("周末茶艺体验课", text(rows.getChildAt(0), R.id.tv_desc));
    }

    @Test
    public void unknownProductClosesWithTheServersMessage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetails.start(host, ShopServer.BASE + "p/999");
        GoodsDetails goods = next(host, GoodsDetails.class);
        // An unknown product closes its page, and the server's message is left as a toast.
        waitFor(goods::isFinishing);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    /** A failed options request closes the loading dialog. */
    @Test
    public void failedOptionsRequestClosesTheLoadingDialog() {
        // A string where the options are expected makes the options request fail.
        ShopServer.data().getJSONArray("products").getJSONObject(0).put("options", "none");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetails.start(host, ShopServer.BASE + "p/101");
        next(host, GoodsDetails.class);
        // Runs the pending replies, after which no shown dialog may still be showing.
        settle();
        assertNotNull(toast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** A page left while it loads is built when the user comes back. */
    @Test
    public void pageLeftWhileLoadingIsBuiltOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetails.class).putExtra("url", ShopServer.BASE + "p/101");
        ActivityController<GoodsDetails> page;
        // The server answers nothing while it is held, so the page's state is saved before its replies.
        synchronized (ShopServer.class) {
            page = Robolectric.buildActivity(GoodsDetails.class, intent).setup();
            // The page is paused, stopped and its state saved while its requests are still
            // unanswered.
            page.pause().stop().saveInstanceState(new Bundle());
        }
        // Replies arrive while the page is stopped, and the restart and resume must still end with
        // the title shown.
        settle();
        page.restart().resume();
        waitFor(() -> "明前龙井 250g".equals(text(page.get(), R.id.tv_goods_title)));
    }
}
