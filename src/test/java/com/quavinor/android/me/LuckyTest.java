/*
 * Checks the lucky-draw screens reached from the me tab and from a store's page, and that each
 * draw page they load knows the logged-in user. Each test drives a screen until its web view has
 * loaded a URL. It then fetches that URL again over HTTP with the cookie the CookieManager holds
 * for it, so the page text can be checked as the server renders it for that session. The
 * draws-list test also spends a draw with the same cookie and sees the remaining count drop.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Personal.activity.MyLucky;
import com.quavinor.android.modules.WebView.RaffleWebView;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My lucky draws from the me tab: the stores' draws, and a store's draw page with the user's cookie. */
public class LuckyTest extends MeTestCase {

    /** Fetches the page as the web view would, with its cookie. */
    static String page(String url, String cookie) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The cookie header makes the server see the web view's session; without it the page would
        // be rendered for a visitor who is not logged in.
        connection.setRequestProperty("Cookie", cookie);
        // getInputStream throws on an HTTP error status, so a failed fetch fails the test, and the
        // try block closes the stream either way.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Bytes are collected first and decoded once: a 10000-byte body arrives as reads of
            // 4096, 4096 and 1808 bytes, and decoding each chunk alone could split a multi-byte
            // UTF-8 character at a chunk boundary.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void storeDrawTileOpensTheRafflePage() throws Exception {
        login("13800000001", "123456");
        // Store 1 is started from the application context, so the started screen is looked up on
        // the application rather than on an activity.
        MaDianActivity.startFragment(RuntimeEnvironment.getApplication(), ShopServer.BASE + "s/1", "n");
        MaDianActivity store = shown(RuntimeEnvironment.getApplication(), MaDianActivity.class);
        // Polls until the offers list has laid out three children; the raffle button tapped next
        // sits in the third.
        waitFor(() -> {
            idleFor(20);
            RecyclerView offers = store.findViewById(R.id.rv_youhui);
            return offers != null && offers.getChildCount() == 3;
        });
        // The list is found again here because the one inside the polling lambda is local to it.
        tap(((RecyclerView) store.findViewById(R.id.rv_youhui)).getChildAt(2).findViewById(R.id.raffle));
        RaffleWebView raffle = shown(store, RaffleWebView.class);
        WebView view = raffle.findViewById(R.id.my_webView);
        waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        String url = shadowOf(view).getLastLoadedUrl();
        // Only a prefix is checked, so the page may carry further query parameters after the store
        // id and version.
        assertTrue(url.startsWith(ShopServer.BASE + "raffle/page?storeId=1&version=android_1.0"));
        // Two draws are left for user 1 at store 1 before any is spent.
        assertTrue(page(url, CookieManager.getInstance().getCookie(url)).contains("剩余抽奖次数：2"));
    }

    @Test
    public void prizesPageOfTheMeTabKnowsTheUser() throws Exception {
        CookiesWebView web = open(meTab("13800000001", "123456"), R.id.tv_jingping, CookiesWebView.class);
        String url = ShopServer.BASE + "raffle/products";
        WebView view = web.findViewById(R.id.my_webView);
        waitFor(() -> url.equals(shadowOf(view).getLastLoadedUrl()));
        String page = page(url, CookieManager.getInstance().getCookie(url));
        // The page must show the prizes heading and not the ask-to-log-in text, which is what the
        // session cookie decides.
        assertTrue(page.contains("我的奖品") && !page.contains("请先登录"));
        // The first raffle chance's hasUnrecevied flag is still "n" after the prizes page has been
        // fetched.
        assertEquals("n", ShopServer.data().getJSONArray("raffleChances").getJSONObject(0).getString("hasUnrecevied"));
    }

    /** A link of the prizes page to its own site opens in place, one to another site in the browser. */
    @Test
    public void onlyTheSitesOwnLinksOpenInThePage() {
        CookiesWebView web = open(meTab("13800000001", "123456"), R.id.tv_jingping, CookiesWebView.class);
        WebView view = web.findViewById(R.id.my_webView);
        waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        // Calling the web view's client directly stands in for a tapped link, with no page content
        // needed.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, ShopServer.BASE + "page/site");
        assertEquals(ShopServer.BASE + "page/site", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/x");
        // The last loaded URL is still the site's own page, so the foreign link was not loaded in
        // place.
        assertEquals(ShopServer.BASE + "page/site", shadowOf(view).getLastLoadedUrl());
        // Instead the web screen started an activity carrying the foreign URL as its data.
        assertEquals("http://elsewhere.example/x", shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void aKeyOtherThanBackLeavesThePrizesPageOpen() {
        CookiesWebView web = open(meTab("13800000001", "123456"), R.id.tv_jingping, CookiesWebView.class);
        // Volume up stands for any key that is not back.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
    }

    @Test
    public void drawsListAndTheDrawPage() throws Exception {
        MyLucky lucky = open(meTab("13800000001", "123456"), R.id.item_lucky, MyLucky.class);
        ListView list = ((MyPullToRefreshListView) lucky.findViewById(R.id.mFop_ll)).getRefreshableView();
        // Waits until exactly one draw row is listed, headers and the no-data row not counted.
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        TextView title = row.findViewById(R.id.tvTitle);
        assertTrue(title.getText().toString().endsWith("扫码抽奖"));
        // The title carries exactly one image span, an icon drawn inside the text.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class).length);
        assertEquals("湖畔茶舍", ((TextView) row.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("2手气", ((TextView) row.findViewById(R.id.tvLucky)).getText().toString());

        // tapRow passes position 1 for data row 0 because of the list's loading header.
        tapRow(list, 0);
        CookiesWebView web = shown(lucky, CookiesWebView.class);
        String url = ShopServer.BASE + "raffle/page?storeId=1";
        WebView view = web.findViewById(R.id.my_webView);
        waitFor(() -> url.equals(shadowOf(view).getLastLoadedUrl()));
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(page(url, cookie).contains("剩余抽奖次数：2"));
        // The draw goes out with the same cookie, so it spends one of this user's draws at store 1
        // and the page then shows one left instead of two.
        page(ShopServer.BASE + "raffle/draw?storeId=1", cookie);
        assertTrue(page(url, cookie).contains("剩余抽奖次数：1"));
    }
}
