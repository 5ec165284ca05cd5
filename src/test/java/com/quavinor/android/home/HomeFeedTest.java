/*
 * Starts the main screen and waits for the feed list to hold an expected number of rows. It then
 * taps rows to check which screen each kind of recommendation opens. It drives paging through the
 * fragment's pull-up handler and the list's refresh. openHome must run first, because it fills the
 * main, pull and list fields that row() and the tests read. Tests edit the server's recommends
 * array before or between loads to shape pages and failures.
 */
package com.quavinor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.activity.RecommendDetail;
import com.quavinor.android.modules.WebView.JingxuanWebView;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.fragments.JingxuanFrag;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The home feed: recommendations page by page, pull to refresh, and what each kind opens.
 */
@Config(qualifiers = "w411dp-h891dp")
public class HomeFeedTest extends ShopTestCase {

    /**
     * These three fields are null until openHome runs.
     */
    private MainActivity main;
    private MyPullToRefreshListView pull;
    private ListView list;

    /**
     * Starts the app's main screen on the home tab and waits for this many rows: a recommendation
     * gives its header, its product strip when it has products, and a divider (the last none).
     */
    private void openHome(final int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        pull = (MyPullToRefreshListView) main.findViewById(R.id.mFop_ll);
        list = pull.getRefreshableView();
        // Loads are asynchronous, so the row count is polled rather than read once.
        waitFor(() -> rows(list).getCount() == rows);
    }

    private View row(int position) {
        // Asks the adapter for a new view for that position instead of a laid-out child, so the
        // row can be read and tapped even when it is off screen.
        return rows(list).getView(position, null, list);
    }

    /** The list's own rows, without the header row of the pull-to-refresh list. */
    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header views wraps its adapter, so the wrapped one is returned and position
        // 0 is the first recommendation row.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void feedOpensEachKindOfRecommendation() {
        // Seven rows: three recommendations give 3 headers, the first two give 2 product strips,
        // and 2 dividers sit between them. The headers are therefore rows 0, 3 and 6.
        openHome(7);
        View video = row(0);
        assertEquals("春茶季：一杯好茶", text(video, R.id.tv_title));
        assertEquals("湖畔茶舍的新茶与茶具", text(video, R.id.tv_content));
        assertEquals("120人扫码 | 8人关注", text(row(3), R.id.tv_content));

        // a recommendation page: its video, a title row and its two products
        video.findViewById(R.id.iv_php).performClick();
        RecommendDetail detail = next(main, RecommendDetail.class);
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.mFop_ll);
        // Four items: the video, a title row and two products.
        waitFor(() -> products.getAdapter().getItemCount() == 4);
        assertEquals("春茶季：一杯好茶", text(detail, R.id.title_bar_title));
        waitFor(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.play).performClick();
        // The play tap is checked only through the server's data, by waiting for the first movie's
        // clickNum to read 36.
        waitFor(() -> ShopServer.data().getJSONArray("movies").getJSONObject(0).getIntValue("clickNum") == 36);

        // a store
        row(3).findViewById(R.id.iv_php).performClick();
        MaDianActivity store = next(main, MaDianActivity.class);
        waitFor(() -> "山间果园".equals(text(store, R.id.title_bar_title)));

        // an article, with the app's version on its address
        row(6).findViewById(R.id.iv_php).performClick();
        JingxuanWebView web = next(main, JingxuanWebView.class);
        // The loaded address carries the app's version as a query parameter.
        assertEquals(ShopServer.BASE + "r/3?version=android_1.0", shadowOf((WebView) web.findViewById(R.id.my_webView)).getLastLoadedUrl());

        // a product of the strip under a recommendation
        RecyclerView strip = null;
        // Scans the laid-out rows for the first one that holds a product strip.
        for (int i = 0; strip == null; i++) {
            strip = (RecyclerView) list.getChildAt(i).findViewById(R.id.recycler_view);
        }
        strip.getChildAt(1).findViewById(R.id.cv_item).performClick();
        GoodsDetails goods = next(main, GoodsDetails.class);
        waitFor(() -> "青瓷茶杯".equals(text(goods, R.id.tv_goods_title)));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownStartsOver() {
        for (int i = 4; i <= 12; i++) {
            // Nine copies of the third recommendation, which has no products, with ids 4 to 12,
            // make twelve recommendations: a full first page of ten and a second page of two.
            JSONObject copy = (JSONObject) ShopServer.data().getJSONArray("recommends").getJSONObject(2).clone();
            copy.put("id", i);
            copy.put("title", "推荐 " + i);
            ShopServer.data().getJSONArray("recommends").add(copy);
        }
        // ten on page 1: two with products give 2 + 1 rows more than their headers, and 9 dividers
        openHome(10 + 2 + 9);
        JingxuanFrag feed = (JingxuanFrag) main.getSupportFragmentManager().findFragmentByTag("index");
        feed.onPullUpToRefresh(pull);
        // After page two there are 12 headers, 2 strips and 11 dividers, 25 rows. The last row,
        // 24, is the header of the twelfth recommendation.
        waitFor(() -> rows(list).getCount() == 12 + 2 + 11);
        assertEquals("推荐 12", text(row(24), R.id.tv_title));

        // Removing the last recommendation leaves the first page unchanged. A refresh must replace
        // both pages with page one alone, back to 21 rows, rather than append.
        ShopServer.data().getJSONArray("recommends").remove(11);
        pull.setRefreshing();
        waitFor(() -> rows(list).getCount() == 10 + 2 + 9);
    }

    @Test
    public void failedPageIsAskedForAgain() {
        for (int i = 4; i <= 12; i++) {
            JSONObject copy = (JSONObject) ShopServer.data().getJSONArray("recommends").getJSONObject(2).clone();
            copy.put("id", i);
            ShopServer.data().getJSONArray("recommends").add(copy);
        }
        openHome(10 + 2 + 9);
        JingxuanFrag feed = (JingxuanFrag) main.getSupportFragmentManager().findFragmentByTag("index");
        JSONObject last = ShopServer.data().getJSONArray("recommends").getJSONObject(11);
        // An unknown product id on the second page's last recommendation makes that page's request
        // fail with the server's message.
        last.put("productIds", new JSONArray(Collections.<Object>singletonList("999")));
        feed.onPullUpToRefresh(pull);
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        last.put("productIds", new JSONArray());
        // The second pull asks again for the page that failed, and with the id cleared it appends
        // the two missing recommendations.
        feed.onPullUpToRefresh(pull);
        waitFor(() -> rows(list).getCount() == 12 + 2 + 11);
    }

    @Test
    public void failedReplyShowsItsMessageAndKeepsTheFeed() {
        openHome(7);
        // Breaks the first recommendation so the refresh fails; the seven rows already shown must
        // stay.
        ShopServer.data().getJSONArray("recommends").getJSONObject(0).getJSONArray("productIds").add("999");
        pull.setRefreshing();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, rows(list).getCount());

        RecommendDetail.start(main, ShopServer.BASE + "r/99");
        RecommendDetail detail = next(main, RecommendDetail.class);
        waitFor(() -> "推荐不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The detail screen for an unknown recommendation shows the message and keeps an empty
        // list.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.mFop_ll)).getAdapter().getItemCount());
    }

    @Test
    public void articleSharesItsPage() {
        openHome(7);
        row(6).findViewById(R.id.iv_php).performClick();
        JingxuanWebView web = next(main, JingxuanWebView.class);
        web.findViewById(R.id.iv_share).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_friend).performClick();
        // The popup is checked after the looper has run, since it closes only after the share
        // option is tapped.
        idleFor(100);
        assertFalse(popup.isShowing());
    }
}
