/*
 * Drives the older store screen, MaDianDetail, through Robolectric against the shared ShopServer
 * data that the tests also read and change. Each test opens the screen with a store id, waits for
 * the server's reply to fill the views, acts on the views and then checks the screen or the
 * server's JSON arrays. The tests cover switching feature tabs, following and unfollowing,
 * claiming the red packet, the paid video that leads to QiMaNewPay, and an unknown id that closes
 * the screen.
 */
package com.quavinor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MaDianDetail;
import com.quavinor.android.modules.Qima.activity.QiMaNewPay;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The older store screen (MaDianDetail, opened with a store id; nothing in this version of the app
 * opens it): features as tabs, their products and videos, following, the red packet, buying a
 * live video.
 */
@Config(qualifiers = "w411dp-h891dp")
public class StoreDetailTest extends ShopTestCase {

    /**
     * Puts the store id in the "result" extra, which is where MaDianDetail reads it, and returns
     * only once the product list has laid out at least one row; the rows come from the server
     * after setup, so asserting earlier would race the reply.
     */
    private static MaDianDetail open(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaDianDetail.class);
        intent.putExtra("result", storeId);
        MaDianDetail store = Robolectric.buildActivity(MaDianDetail.class, intent).setup().visible().get();
        waitFor(() -> ((RecyclerView) store.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return store;
    }

    @Test
    public void featuresShowTheirProductsAndTheStoreIsFollowed() {
        login("13800000002", "abc123");
        MaDianDetail store = open("1");
        assertEquals("湖畔茶舍", text(store, R.id.tv_madianName));
        assertEquals("扫码次数：128", text(store, R.id.tv_saoma_num));
        RecyclerView products = (RecyclerView) store.findViewById(R.id.recyclerView);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) store.findViewById(R.id.recycler_video)).getAdapter().getItemCount());

        ((ViewPager) store.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Checks both the adapter count and the laid-out children, because the adapter changes
        // before layout; checking both makes getChildAt(0) further down the single product of the
        // second tab, not a stale row.
        waitFor(() -> products.getAdapter().getItemCount() == 1 && products.getChildCount() == 1);
        assertEquals(View.GONE, store.findViewById(R.id.layout_video).getVisibility());

        ((CheckBox) store.findViewById(R.id.chk_guanzhu)).setChecked(true);
        // The follow is detected by searching the serialized storeFollows array for user "2", so
        // any row for that user counts, whatever its store.
        waitFor(() -> ShopServer.data().getJSONArray("storeFollows").toString().contains("\"userId\":\"2\""));
        ((CheckBox) store.findViewById(R.id.chk_guanzhu)).setChecked(false);
        waitFor(() -> !ShopServer.data().getJSONArray("storeFollows").toString().contains("\"userId\":\"2\""));

        products.getChildAt(0).performClick();
        GoodsDetails goods = next(store, GoodsDetails.class);
        waitFor(() -> "周末茶艺体验课".equals(text(goods, R.id.tv_goods_title)));
    }

    @Test
    public void redPacketIsOfferedAndALiveVideoIsPaidFor() {
        // The second movie's type is changed before the screen opens, because the screen reads it
        // when it loads; later, clicking that second video leads to payment instead of play.
        ShopServer.data().getJSONArray("movies").getJSONObject(1).put("type", "03");
        login("13800000002", "abc123");
        MaDianDetail store = open("1");
        // The red packet popup appears on its own when the screen opens, so it is the
        // application's latest popup without any click.
        PopupWindow packet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(packet.isShowing());
        assertEquals("￥5.00", text(packet.getContentView(), R.id.tv_coupon));
        packet.getContentView().findViewById(R.id.btn_get).performClick();
        waitFor(() -> ShopServer.data().getJSONArray("userCoupons").toString().contains("\"userId\":\"2\""));

        RecyclerView videos = (RecyclerView) store.findViewById(R.id.recycler_video);
        videos.getChildAt(1).performClick();
        assertEquals("茶艺大师课", text(store, R.id.tv_video_des));
        assertEquals("8", text(store, R.id.tv_bofang_num));
        store.findViewById(R.id.fl_video_picture).performClick();
        // The payment screen starts only after a server reply, so this waits for a started
        // activity before next collects it.
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        next(store, QiMaNewPay.class);
        JSONArray orders = ShopServer.data().getJSONArray("payOrders");
        // The newest payOrders row is the order just made, and it carries the second video's media
        // id.
        assertEquals("302", orders.getJSONObject(orders.size() - 1).getString("mediaId"));
    }

    @Test
    public void unknownStoreCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaDianDetail.class);
        intent.putExtra("result", "99");
        // Built without visible(), because the screen finishes as soon as the server reports an
        // unknown store.
        MaDianDetail store = Robolectric.buildActivity(MaDianDetail.class, intent).setup().get();
        waitFor(store::isFinishing);
        assertEquals("码店不存在", ShadowToast.getTextOfLatestToast());
    }
}
