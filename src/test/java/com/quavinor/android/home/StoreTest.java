/*
 * Tests the store page, MaDianActivity, and the screens it opens, all against the shared
 * ShopServer data. openStore starts the page as the app does, list and products wait for its rows,
 * and follow looks up a row in storeFollows so tests can assert on the server's side. Most tests
 * open store "1", wait for its three rows, click a view, and then check the next activity, a
 * toast, a dialog or popup, or a change to the server's JSON. Some tests change that JSON first,
 * for example by removing a store or emptying its features, to drive the page into an error or an
 * empty case.
 */
package com.quavinor.android.home;

import static com.quavinor.android.home.HomeFeedTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.MaDianCard;
import com.quavinor.android.modules.MaDian.activity.MapRecommend;
import com.quavinor.android.modules.MaDian.activity.RebateActivity;
import com.quavinor.android.modules.Qima.activity.QiMaNewPay;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A store: its features, products and videos, following it, its bar, its red packet and rebates,
 * its card and its places.
 */
@Config(qualifiers = "w411dp-h891dp")
public class StoreTest extends ShopTestCase {

    /** Opens a store as the app does from a scanned code or a list, and waits for its name. */
    static MaDianActivity openStore(String id, String name) {
        // startFragment gets the store's URL and "n" and only starts an intent; that intent is
        // taken from the application's shadow and built here, so the test holds the activity. The
        // wait is on the title because the name arrives with the server's reply.
        MaDianActivity.startFragment(RuntimeEnvironment.getApplication(), ShopServer.BASE + "s/" + id, "n");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MaDianActivity store = Robolectric.buildActivity(MaDianActivity.class, intent).setup().visible().get();
        waitFor(() -> name.equals(text(store, R.id.title_bar_title)));
        return store;
    }

    /** The store page's list, or an empty one while the page's fragment is not there yet. */
    static RecyclerView list(MaDianActivity store) {
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) store.findViewById(R.id.mFop_ll);
        // The page's list lives in a fragment that may not exist yet, so an empty placeholder is
        // returned and polling never dereferences null. In products, the child count is tested
        // first, so for a non-zero row count this placeholder's adapter is never asked for.
        return list == null ? new RecyclerView(store) : list.getRefreshableView();
    }

    /** The store page's rows once the chosen feature's products came in. */
    static RecyclerView products(MaDianActivity store, int rows) {
        // Both counts must match rows, so the rows are in the adapter and also laid out; the tests
        // here pass 3 for store 1 once its page has loaded.
        waitFor(() -> list(store).getChildCount() == rows && list(store).getAdapter().getItemCount() == rows);
        return list(store);
    }

    /**
     * Linear scan of storeFollows that compares userId and storeId as strings and returns the
     * first match, or null when the user does not follow that store.
     */
    private static JSONObject follow(String userId, String storeId) {
        for (Object row : ShopServer.data().getJSONArray("storeFollows")) {
            JSONObject follow = (JSONObject) row;
            if (userId.equals(follow.getString("userId")) && storeId.equals(follow.getString("storeId"))) {
                return follow;
            }
        }
        return null;
    }

    @Test
    public void storeFromHomeShowsItsFeaturesThenProductsAndVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ListView feed = ((MyPullToRefreshListView) main.findViewById(R.id.mFop_ll)).getRefreshableView();
        // rows comes from HomeFeedTest; the feed has 7 rows once loaded, and getView(3, null,
        // feed) builds a fresh view for row 3 from the adapter, so the click works whether or not
        // that row is on screen.
        waitFor(() -> rows(feed).getCount() == 7);
        rows(feed).getView(3, null, feed).findViewById(R.id.iv_php).performClick();
        MaDianActivity store = next(main, MaDianActivity.class);
        // The first store page shows its features as one row; clicking that row opens a second
        // MaDianActivity that shows the feature's video and products.
        waitFor(() -> list(store).getChildCount() == 1);
        View feature = list(store).getChildAt(0);
        assertEquals("当季鲜果", text(feature, R.id.tvTitle));
        assertEquals("2", text(feature, R.id.tvProductNum));
        assertEquals("1", text(feature, R.id.tvPeopleNum));

        feature.performClick();
        MaDianActivity detail = next(store, MaDianActivity.class);
        RecyclerView rows = products(detail, 3);
        assertEquals("荔枝园一日", text(detail, R.id.tv_video_des));
        assertEquals("芒果干 200g", text(rows.getChildAt(2), R.id.tv_desc));
        rows.getChildAt(1).findViewById(R.id.cv_item).performClick();
        GoodsDetails goods = next(detail, GoodsDetails.class);
        waitFor(() -> "增城荔枝 5 斤".equals(text(goods, R.id.tv_goods_title)));
    }

    @Test
    public void followedStoreRowOpensTheStoreItsProductsAndUnfollows() {
        // guanzhuFragments is static and outlives a test, so it is cleared here; get(0) below then
        // returns the fragment this test's tab click created.
        FragmentFactory.guanzhuFragments.clear();
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // rb_02 switches to the followed-stores tab, and idleFor gives its fragment time to be
        // created before its view is read.
        main.findViewById(R.id.rb_02).performClick();
        idleFor(100);
        View page = ((Fragment) FragmentFactory.guanzhuFragments.get(0)).getView();
        ListView stores = ((MyPullToRefreshListView) page.findViewById(R.id.mFop_ll)).getRefreshableView();
        // until the reply came in, the list's one row is its no-data row
        waitFor(() -> rows(stores).getCount() == 1 && stores.getChildCount() == 2
                && stores.getChildAt(1).findViewById(R.id.tv_madianName) != null);
        // The store's row is the list's second child, after the first one.
        View row = stores.getChildAt(1);
        assertEquals("湖畔茶舍", text(row, R.id.tv_madianName));
        row.findViewById(R.id.ll_madian_info).performClick();
        // Clicking the store info only starts an activity whose "result" extra is the store id
        // "1", the extra MaDianDetail reads; that activity is not built here.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("result"));
        row.findViewById(R.id.img2).performClick();
        GoodsDetails goods = next(main, GoodsDetails.class);
        waitFor(() -> "青瓷茶杯".equals(text(goods, R.id.tv_goods_title)));

        row.findViewById(R.id.ib_share).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.ll_guanzhu).performClick();
        // the row goes at once, the follow when the server answered; the list shows its no-data row
        assertNull(rows(stores).getItem(0));
        waitFor(() -> follow("1", "1") == null);
    }

    @Test
    public void followingAsksForALoginThenFollowsAndUnfollows() {
        // No login yet, so the follow click opens LoginActivity instead of following.
        MaDianActivity store = openStore("1", "湖畔茶舍");
        store.findViewById(R.id.chk_guanzhu).performClick();
        next(store, LoginActivity.class);
        // once logged in, the store page repeats the click that asked for the login
        login("13800000002", "abc123");
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(follow("2", "1"));
        store.findViewById(R.id.chk_guanzhu).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(follow("2", "1"));
    }

    @Test
    public void failedFollowKeepsTheStoreFollowed() {
        login("13800000001", "123456");
        MaDianActivity store = openStore("1", "湖畔茶舍");
        products(store, 3);
        // User 1 already follows store 1. Removing that store makes the unfollow fail with the
        // store-missing toast, so the box stays followed. The store is put back at index 0, and
        // the next click unfollows it.
        JSONObject data = (JSONObject) ShopServer.data().getJSONArray("stores").remove(0);
        store.findViewById(R.id.chk_guanzhu).performClick();
        waitFor(() -> "码店不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShopServer.data().getJSONArray("stores").add(0, data);
        store.findViewById(R.id.chk_guanzhu).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(follow("1", "1"));
    }

    @Test
    public void refreshOfAStoreWithNoFeaturesLeft() {
        MaDianActivity store = openStore("1", "湖畔茶舍");
        products(store, 3);
        // Emptying store 1's features and then refreshing exercises the empty reply; once the
        // refresh settles, the tab strip is hidden.
        ShopServer.data().getJSONArray("stores").getJSONObject(0).put("features", new JSONArray());
        ((PullToRefreshRecyclerView) store.findViewById(R.id.mFop_ll)).setRefreshing();
        settle();
        assertEquals(View.GONE, store.findViewById(R.id.ll_tab).getVisibility());
    }

    @Test
    public void storeWithABarOpensIt() {
        MaDianActivity store = openStore("1", "湖畔茶舍");
        // The bar icon's visibility depends on the store: store 1 has a bar and opens BobaActivity
        // with its id, while store 2's icon stays gone.
        waitFor(() -> store.findViewById(R.id.iv_boba).getVisibility() == View.VISIBLE);
        store.findViewById(R.id.iv_boba).performClick();
        BobaActivity bar = next(store, BobaActivity.class);
        assertEquals("1", bar.getIntent().getStringExtra("storeId"));

        MaDianActivity noBar = openStore("2", "山间果园");
        waitFor(() -> noBar.findViewById(R.id.iv_boba).getVisibility() == View.GONE);
    }

    @Test
    public void paidVideoAsksToPayThenOpensThePayment() {
        login("13800000002", "abc123");
        MaDianActivity store = openStore("1", "湖畔茶舍");
        RecyclerView rows = products(store, 3);
        assertEquals("龙井的采摘", text(store, R.id.tv_video_des));
        assertEquals("35", text(store, R.id.tv_bofang_num));
        // a free video plays at once and counts the play
        store.findViewById(R.id.play).performClick();
        // The first video shows a play count of 35, and playing it raises the server's clickNum to
        // 36.
        waitFor(() -> ShopServer.data().getJSONArray("movies").getJSONObject(0).getIntValue("clickNum") == 36);
        assertEquals(View.GONE, store.findViewById(R.id.imageShow).getVisibility());
        RecyclerView videos = (RecyclerView) rows.getChildAt(0).findViewById(R.id.recycler_video);
        // The second video sits in the first row's own RecyclerView; selecting it changes the
        // description and hides the download button.
        videos.getChildAt(1).performClick();
        assertEquals("茶艺大师课", text(store, R.id.tv_video_des));
        assertEquals(View.GONE, store.findViewById(R.id.iv_download).getVisibility());

        store.findViewById(R.id.play).performClick();
        // A paid video shows a dialog instead of playing. Its right button creates the order, and
        // the payment screen starts only after that reply, so the test waits for it.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.tvBtnRight).performClick();
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        QiMaNewPay payment = next(store, QiMaNewPay.class);
        JSONArray orders = ShopServer.data().getJSONArray("payOrders");
        assertEquals("302", orders.getJSONObject(orders.size() - 1).getString("mediaId"));
        assertNotNull(payment);
    }

    @Test
    public void storeRedPacketIsClaimedOnceAndRebatesOpen() {
        login("13800000002", "abc123");
        MaDianActivity store = openStore("1", "湖畔茶舍");
        products(store, 3);
        // The offers row holds 3 items. Item 1 is the red packet worth 5.00; claiming it changes
        // the label and adds a userCoupons row whose refId is store "1".
        RecyclerView offers = (RecyclerView) store.findViewById(R.id.rv_youhui);
        assertEquals(3, offers.getAdapter().getItemCount());
        View coupon = offers.getChildAt(1).findViewById(R.id.coupon3);
        assertEquals("5.00", text(coupon, R.id.tv_price3));
        coupon.performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", text(offers.getChildAt(1), R.id.tv_lingqu3));
        assertTrue(ShopServer.data().getJSONArray("userCoupons").toString().contains("\"refId\":\"1\""));

        // Item 0 opens the rebates screen with 2 rows. Giving the first rebate records rebateId
        // 602 and then shows a ProgressDialogAlert, and confirming that dialog opens a popup.
        offers.getChildAt(0).findViewById(R.id.rebate).performClick();
        RebateActivity rebates = next(store, RebateActivity.class);
        ListView list = ((MyPullToRefreshListView) rebates.findViewById(R.id.mFop_ll)).getRefreshableView();
        waitFor(() -> rows(list).getCount() == 2);
        rows(list).getView(0, null, list).findViewById(R.id.tv_give).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialogAlert);
        assertTrue(ShopServer.data().getJSONArray("userRebates").toString().contains("\"rebateId\":\"602\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void drawOpensItsPageWithTheLoginCookie() {
        MaDianActivity store = openStore("1", "湖畔茶舍");
        products(store, 3);
        // The draw entry needs a login; once logged in, the page goes straight on to
        // CookiesWebView.
        store.findViewById(R.id.ll_Activity).performClick();
        next(store, LoginActivity.class);

        login("13800000002", "abc123");
        CookiesWebView draw = next(store, CookiesWebView.class);
        WebView page = (WebView) draw.findViewById(R.id.my_webView);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The loaded URL carries the store id and a version parameter, and the cookie set for that
        // URL begins with the session cookie, so the web page shares the login.
        assertEquals(ShopServer.BASE + "raffle/page?storeId=1&version=android_1.0", shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(shadowOf(page).getLastLoadedUrl()).startsWith("session="));
    }

    @Test
    public void cardAndPlacesOfTheStore() {
        MaDianActivity store = openStore("1", "湖畔茶舍");
        products(store, 3);
        store.findViewById(R.id.rl_introduce).performClick();
        MaDianCard card = next(store, MaDianCard.class);
        assertEquals("湖畔茶舍", text(card, R.id.tv_madia_name));
        assertEquals("西湖边的老茶馆，卖龙井也教茶艺", text(card, R.id.tv_madian_desc));
        card.findViewById(R.id.ib_share).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // the map's page needs a processor the players run on
        ShadowBuild.setSupportedAbis(new String[]{"x86_64"});
        // With only x86_64 listed, the map click starts nothing and shows a toast; with arm64-v8a
        // it opens MapRecommend.
        store.findViewById(R.id.ib_map).performClick();
        assertNull(shadowOf(store).getNextStartedActivity());
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        store.findViewById(R.id.ib_map).performClick();
        MapRecommend map = next(store, MapRecommend.class);
        ListView places = ((MyPullToRefreshListView) map.findViewById(R.id.mFop_ll)).getRefreshableView();
        waitFor(() -> rows(places).getCount() == 2);
        assertEquals("湖畔茶舍龙井店", text(rows(places).getView(1, null, places), R.id.tv_storeName));
        // performItemClick counts header views, so the header count is added; +1 then selects the
        // second place, the same one whose name was checked above.
        places.performItemClick(null, places.getHeaderViewsCount() + 1, 0);
        // Clicking a place opens a popup listing 2 products, and its second item opens that
        // product's details.
        waitFor(() -> popupList() != null && popupList().getAdapter().getCount() == 2);
        popupList().performItemClick(null, 1, 1);
        GoodsDetails goods = next(map, GoodsDetails.class);
        waitFor(() -> "周末茶艺体验课".equals(text(goods, R.id.tv_goods_title)));
    }

    /** The product list of the popup shown last, or null when that popup has none. */
    private static ListView popupList() {
        // Assumes some popup has been shown, because the latest popup window's content view is
        // read directly.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
    }

    @Test
    public void unknownStoreClosesWithTheServersMessage() {
        MaDianActivity.startFragment(RuntimeEnvironment.getApplication(), ShopServer.BASE + "s/99", "n");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Same start as openStore, but without waiting for a title, because store 99 does not
        // exist and the page closes with the server's message.
        MaDianActivity store = Robolectric.buildActivity(MaDianActivity.class, intent).setup().visible().get();
        waitFor(store::isFinishing);
        assertEquals("码店不存在", ShadowToast.getTextOfLatestToast());
    }
}
