/*
 * Checks the red packet and rebate screens opened from the me tab, each a ViewPager of two
 * fragment pages with pull-to-refresh lists. page() finds a page by the tag FragmentPagerAdapter
 * gives its fragment, so it works only once that page exists. Each test adds a record to server
 * data before opening its screen, so the lists load it, then checks row texts and where a tapped
 * row leads. The reopened-screen test checks that the loading dialog belongs to the newest screen
 * and not to a destroyed one.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Personal.activity.MyHongbao;
import com.quavinor.android.modules.Personal.activity.MyYouhuiquan;
import com.quavinor.android.modules.WebView.BaseWebViewActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Red packets and rebate coupons from the me tab: their two tabs each, the rules, sharing a coupon. */
public class CouponsTest extends MeTestCase {

    /** The list on the pager's page. */
    private static ListView page(android.app.Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.id_vp);
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // its fragments.
        View page = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_vp + ":" + position).getView();
        return ((MyPullToRefreshListView) page.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    @Test
    public void redPacketsOfProductsAndStores() {
        // Adds a product red packet of 12.5 for user 1 that is valid over the test's clock, so the
        // product tab has one row beside the store tab's one.
        ShopServer.data().getJSONArray("userCoupons").add(new com.alibaba.fastjson.JSONObject()
                .fluentPut("id", "9").fluentPut("userId", "1").fluentPut("kind", "product").fluentPut("refId", "101")
                .fluentPut("amount", 12.5).fluentPut("used", "n").fluentPut("dateAvailable", "2024-01-01 00:00:00")
                .fluentPut("dateUnavailable", "2030-12-31 23:59:59"));
        MyHongbao hongbao = open(meTab("13800000001", "123456"), R.id.item_hongbao, MyHongbao.class);
        ListView products = page(hongbao, 0);
        ListView stores = page(hongbao, 1);
        waitFor(() -> rows(products) == 1 && rows(stores) == 1);
        View product = row(products, 0);
        assertEquals("明前龙井 250g", text(product, R.id.tv_title));
        assertEquals("12", text(product, R.id.tv_int_num));
        // The amount is split at the decimal point: 12.5 shows as "12" and ".50".
        assertEquals(".50", text(product, R.id.tv_decimals_num));
        View store = row(stores, 0);
        assertEquals("山间果园", text(store, R.id.tv_title));

        tapRow(products, 0);
        // A product packet opens the goods page with the product's URL, and a store packet opens
        // the store screen with the store URL in its result extra.
        assertEquals(ShopServer.BASE + "p/101", shown(hongbao, GoodsDetails.class).getIntent().getStringExtra("url"));
        tapRow(stores, 0);
        assertEquals(ShopServer.BASE + "s/2", shown(hongbao, MaDianActivity.class).getIntent().getStringExtra("result"));
        assertEquals(ShopServer.BASE + "page/protocol/coupon",
                open(hongbao, R.id.tv_rule, BaseWebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /** A red-packet screen opened after the first was closed loads its pages with its own loading dialog. */
    @Test
    public void aReopenedScreenLoadsWithItsOwnDialog() {
        MainActivity main = meTab("13800000001", "123456");
        tap(main.findViewById(R.id.item_hongbao));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The first screen is built from the captured intent, allowed to load, then destroyed; the
        // second, opened the usual way, must own the latest dialog, checked through the base
        // context of the dialog's context.
        ActivityController<MyHongbao> first = Robolectric.buildActivity(MyHongbao.class, intent).setup().visible();
        settle();
        first.pause().stop().destroy();
        MyHongbao second = open(main, R.id.item_hongbao, MyHongbao.class);
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void rebatesUsableAndUsedAndSharing() {
        // Adds a used rebate of user 1 for rebate 602, so the used tab gets one row while the
        // usable tab keeps its one.
        ShopServer.data().getJSONArray("userRebates").add(new com.alibaba.fastjson.JSONObject()
                .fluentPut("id", "9").fluentPut("userId", "1").fluentPut("rebateId", "602").fluentPut("used", "y"));
        MyYouhuiquan youhuiquan = open(meTab("13800000001", "123456"), R.id.item_youhuiquan, MyYouhuiquan.class);
        ListView usable = page(youhuiquan, 0);
        ListView used = page(youhuiquan, 1);
        waitFor(() -> rows(usable) == 1 && rows(used) == 1);
        View rebate = row(usable, 0);
        assertEquals("龙井分享佣金", text(rebate, R.id.tv_des));
        assertEquals("6.00", text(rebate, R.id.tv_price));
        assertEquals("商品优惠券", text(rebate, R.id.tv_title));
        assertEquals("茶舍分享佣金", text(row(used, 0), R.id.tv_des));

        rebate.findViewById(R.id.iv_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_friend).performClick();
        // Picking a share target closes the share popup.
        assertTrue(!share.isShowing());

        tapRow(usable, 0);
        // A rebate row opens the store screen with the product URL in its result extra.
        assertEquals(ShopServer.BASE + "p/101", shown(youhuiquan, MaDianActivity.class).getIntent().getStringExtra("result"));
    }
}
