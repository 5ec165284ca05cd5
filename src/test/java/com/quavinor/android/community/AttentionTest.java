package com.quavinor.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The attention tab: the stores and the bars the user follows, page by page, and unfollowing
 * them (a bar from its row's swipe menu, a store from its row's menu).
 */
public class AttentionTest extends ShopTestCase {

    @Before
    public void freshTabs() {
        // The tab's pages are kept in a static map; each test starts its own.
        FragmentFactory.guanzhuFragments.clear();
    }

    /** Logs in, opens the attention tab and shows the given page of it. */
    static ListView attentionPage(String phone, String password, int page) {
        login(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_02).performClick();
        idleFor(100);
        return show(main, page);
    }

    /** Shows the attention tab's page: 0 the stores, 1 the bars. */
    static ListView show(Activity main, int page) {
        ((ViewPager) main.findViewById(R.id.id_vp)).setCurrentItem(page);
        idleFor(100);
        View root = ((Fragment) FragmentFactory.guanzhuFragments.get(page)).getView();
        return ((PullToRefreshBase<? extends ListView>) root.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    /** Like next(...), and lays the screen out on a window, so that its lists show rows. */
    static <T extends Activity> T nextShown(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** The texts the list's rows show, one string for all. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void listsTheFollowedStoresAndBars() {
        ListView stores = attentionPage("13800000001", "123456", 0);
        waitFor(() -> texts(stores).contains("湖畔茶舍"));
        ListView bars = show((Activity) stores.getContext(), 1);
        waitFor(() -> texts(bars).contains("湖畔茶友吧"));
        assertTrue(texts(bars), texts(bars).contains("湖畔茶舍"));
    }

    /** A second main screen, opened while the first lives, shows the followed stores on its own tab. */
    @Test
    public void aSecondMainScreenListsTheFollowedStoresToo() {
        ListView first = attentionPage("13800000001", "123456", 0);
        waitFor(() -> texts(first).contains("湖畔茶舍"));
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        second.findViewById(R.id.rb_02).performClick();
        waitFor(() -> texts(second.findViewById(R.id.id_vp)).contains("湖畔茶舍"));
    }

    @Test
    public void unfollowsABarFromItsSwipeMenu() {
        ListView bars = attentionPage("13800000001", "123456", 1);
        waitFor(() -> texts(bars).contains("湖畔茶友吧"));
        ViewGroup row = (ViewGroup) bars.getChildAt(bars.getHeaderViewsCount());
        // The row's second child is its menu; its one item unfollows.
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShopServer.data().getJSONArray("barFollows").isEmpty());
        idleFor(100);
        assertTrue(texts(bars), !texts(bars).contains("湖畔茶友吧"));
    }

    @Test
    public void unfollowsAStoreFromItsMenu() {
        ListView stores = attentionPage("13800000001", "123456", 0);
        waitFor(() -> texts(stores).contains("湖畔茶舍"));
        stores.findViewById(R.id.ib_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_guanzhu).performClick();
        waitFor(() -> ShopServer.data().getJSONArray("storeFollows").isEmpty());
        idleFor(100);
        assertTrue(texts(stores), !texts(stores).contains("湖畔茶舍"));
    }

    @Test
    public void loadsTheNextPageOfBarsAtTheEnd() {
        for (int i = 2; i <= 13; i++) {
            JSONObject bar = (JSONObject) ShopServer.data().getJSONArray("bars").getJSONObject(0).clone();
            bar.put("id", "" + i);
            bar.put("name", "吧" + i);
            ShopServer.data().getJSONArray("bars").add(bar);
            ShopServer.data().getJSONArray("barFollows").add(new JSONObject().fluentPut("id", "" + (100 + i)).fluentPut("userId", "1").fluentPut("barId", "" + i));
        }
        ListView bars = attentionPage("13800000001", "123456", 1);
        waitFor(() -> bars.getCount() == 10 + bars.getHeaderViewsCount());
        bars.setSelection(bars.getCount() - 1);
        waitFor(() -> bars.getCount() == 13 + bars.getHeaderViewsCount());
    }

    @Test
    public void anExpiredLoginLogsOutAndOpensLogin() {
        login("13800000001", "123456");
        ShopServer.data().getJSONObject("tokens").clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_02).performClick();
        waitFor(() -> BaseApplication.getInstance().getLoginResponse() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
