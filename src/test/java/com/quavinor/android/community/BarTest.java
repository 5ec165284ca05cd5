/*
 * Opens a bar screen and checks its title, post count, post order, following and unfollowing, a
 * guest following after login, a bar the server no longer has, and loading posts page by page.
 * openBar reaches the bar the way a user does, through the attention tab's list of followed bars
 * and a tap on its first row, and it waits for both the posts and the title to arrive. It and
 * postList are static so that the post and image viewer tests can build on them. The other route
 * starts BobaActivity directly with the id, storeId and f extras that a store's page passes.
 */
package com.quavinor.android.community;

import static com.quavinor.android.community.AttentionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.fragments.FragmentFactory;
import com.quavinor.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A bar: its info, its posts page by page, and following it.
 */
public class BarTest extends ShopTestCase {

    @Before
    public void freshTabs() {
        // Without clearing, pages kept from an earlier test would be shown again instead of fresh
        // ones.
        FragmentFactory.guanzhuFragments.clear();
    }

    /** Opens bar 1 from the attention tab's list of followed bars. */
    static BobaActivity openBar(String phone, String password) {
        ListView bars = AttentionTest.attentionPage(phone, password, 1);
        waitFor(() -> texts(bars).contains("湖畔茶友吧"));
        // The first bar row comes right after the header views, and its child index matches its
        // position only while the list sits at its top.
        int row = bars.getHeaderViewsCount();
        bars.performItemClick(bars.getChildAt(row), row, row);
        // The list's context is the main screen, which started the bar.
        BobaActivity bar = AttentionTest.nextShown((android.app.Activity) bars.getContext(), BobaActivity.class);
        // The posts and the title come in separate answers, so the wait needs both before the
        // screen is used.
        waitFor(() -> texts(postList(bar)).contains("吧规")
                && "湖畔茶友吧".equals(((TextView) bar.findViewById(R.id.tvTitle)).getText().toString()));
        return bar;
    }

    static ListView postList(BobaActivity bar) {
        return ((PullToRefreshBase<ListView>) bar.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    @Test
    public void showsTheBarAndItsPostsTopFirst() {
        BobaActivity bar = openBar("13800000001", "123456");
        assertTrue(((TextView) bar.findViewById(R.id.tvPostNum)).getText().toString().startsWith("3"));
        String posts = texts(postList(bar));
        // The flattened row texts keep the list order, so comparing the titles' indexes checks
        // that the top post comes first.
        assertTrue(posts, posts.indexOf("本吧吧规") < posts.indexOf("晒一下新买的茶杯"));
        assertTrue(posts, posts.indexOf("晒一下新买的茶杯") < posts.indexOf("今晚直播"));
    }

    @Test
    public void unfollowsAndFollowsAgain() {
        BobaActivity bar = openBar("13800000001", "123456");
        // This user already follows the bar, so the first tap unfollows it and removes the only
        // follow the server holds.
        bar.findViewById(R.id.chk_guanzhu).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShopServer.data().getJSONArray("barFollows").isEmpty());
        bar.findViewById(R.id.chk_guanzhu).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the unfollow the list was empty, so the new follow sits at index 0.
        assertEquals("1", ShopServer.data().getJSONArray("barFollows").getJSONObject(0).getString("userId"));
    }

    @Test
    public void aGuestFollowsAfterLoggingIn() {
        // A guest reaches a bar from a store's page, which starts it with the bar and store ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BobaActivity.class)
                .putExtra("id", "1").putExtra("storeId", "1").putExtra("f", "01");
        BobaActivity bar = Robolectric.buildActivity(BobaActivity.class, intent).setup().visible().get();
        waitFor(() -> "湖畔茶友吧".equals(((TextView) bar.findViewById(R.id.tvTitle)).getText().toString()));
        bar.findViewById(R.id.chk_guanzhu).performClick();
        // A guest's tap opens login instead of following.
        assertEquals(LoginActivity.class.getName(), shadowOf(bar).getNextStartedActivity().getComponent().getClassName());
        login("13800000002", "abc123");
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once logged in, the follow goes ahead for user 2; user 1's follow is still at index 0,
        // so the new one is at index 1.
        assertEquals("2", ShopServer.data().getJSONArray("barFollows").getJSONObject(1).getString("userId"));
    }

    @Test
    public void theIntroOfABarThatIsGoneShowsNothing() {
        // With no bars left, the server answers that the bar is gone.
        ShopServer.data().getJSONArray("bars").clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BobaActivity.class)
                .putExtra("id", "1").putExtra("storeId", "1").putExtra("f", "01");
        BobaActivity bar = Robolectric.buildActivity(BobaActivity.class, intent).setup().visible().get();
        waitFor(() -> "吧不存在".equals(ShadowToast.getTextOfLatestToast()));
        bar.findViewById(R.id.ib_share).performClick();
        // The share menu doesn't open for a bar that failed to load, so no popup window exists.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void loadsTheNextPageOfPostsAtTheEnd() {
        // Twelve copies of the first post, with ids 4 to 15 and none of them on top, give the bar
        // 15 posts, as the final wait expects.
        for (int i = 4; i <= 15; i++) {
            JSONObject post = (JSONObject) ShopServer.data().getJSONArray("posts").getJSONObject(0).clone();
            post.put("id", "" + i);
            post.put("isTop", "n");
            post.put("postTitle", "帖子" + i);
            ShopServer.data().getJSONArray("posts").add(post);
        }
        BobaActivity bar = openBar("13800000001", "123456");
        ListView posts = postList(bar);
        // The first page holds 10 posts.
        assertEquals(10, posts.getCount() - posts.getHeaderViewsCount());
        // Scrolling to the last row asks for the next page, which brings the count up to 15.
        posts.setSelection(posts.getCount() - 1);
        waitFor(() -> posts.getCount() - posts.getHeaderViewsCount() == 15);
    }
}
