/*
 * Checks after-sales of the seed's tea order from two screens: the after-sale detail reached from
 * the personal tab's list, and the progress screen started directly with an order id. A test can
 * first rewrite the seed's after-sale through sale(), then opens a screen, taps, lets the server
 * replies settle and checks both the screen text and the status the server stores. The status goes
 * from 20 to 30 once the return is shipped, from 40 to 50 once the platform is asked to step in,
 * and from 21 to 100 once an exchange is received.
 */
package com.quavinor.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.AfterProgress;
import com.quavinor.android.modules.Personal.activity.AfterSafeDetail;
import com.quavinor.android.modules.Personal.activity.MyAfterSafe;
import com.quavinor.android.modules.Personal.activity.RefundActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * My after-sales and their detail, where the return is shipped, the shop's refusal taken to the
 * platform and an exchange confirmed; the older progress screen and its return shipping.
 */
public class AfterSaleTest extends OrdersTestCase {

    /** The seed's after-sale of the tea (order product 3): the shop agreed and waits for the goods. */
    private static JSONObject sale() {
        // The entry is read again on each call, so puts made through it change the data that
        // screens opened afterwards load.
        return ShopServer.data().getJSONArray("afterSales").getJSONObject(0);
    }

    @Test
    public void myAfterSaleOpensItsDetailWhereTheReturnIsShipped() {
        AfterSafeDetail detail = openDetail();
        View screen = detail.getWindow().getDecorView();
        assertEquals("退货退款", text(screen, R.id.tv_type));
        View submit = screen.findViewById(R.id.mBtnSubmit);
        ((EditText) screen.findViewById(R.id.tv_logistics_Name)).setText("顺丰速运");
        // With only the company filled in, submitting stays disabled.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.tv_logistics_Code)).setText("SF2000000001");
        assertTrue(submit.isEnabled());
        tap(submit);
        // The server reply must arrive before the stored status and the screen text are read.
        settle();
        assertEquals(30, sale().getIntValue("status"));
        assertEquals("SF2000000001", sale().getString("customerLogisticsCode"));
        assertEquals("等待商家收货", text(screen, R.id.tv_wait));
        // Once the return is shipped, the code field is locked.
        assertFalse(screen.findViewById(R.id.tv_logistics_Code).isEnabled());
    }

    @Test
    public void theShopsRefusalIsTakenToThePlatform() {
        // The seed is rewritten before the detail opens, so the detail loads the refused state.
        sale().put("status", 40);
        sale().put("vendorRefuseTime", "2024-04-30 10:00:00");
        sale().put("vendorRefuseComment", "包装已拆");
        View screen = openDetail().getWindow().getDecorView();
        assertEquals("拒绝原因：包装已拆", text(screen, R.id.tv_refuse_desc));
        assertEquals("申请维权", text(screen, R.id.mBtnSubmit));
        tap(screen.findViewById(R.id.mBtnSubmit));
        settle();
        assertEquals(50, sale().getIntValue("status"));
        assertEquals("等待平台处理", text(screen, R.id.tv_wait));
    }

    @Test
    public void anExchangeTheShopSentIsConfirmedFromTheList() {
        // An exchange, type 2, at status 21 shows a confirm-receipt button on its product row.
        sale().put("type", 2);
        sale().put("status", 21);
        MyAfterSafe mine = fromMe(R.id.ll_shouhou, MyAfterSafe.class);
        ListView list = list(mine);
        row(list, 1).findViewById(R.id.tv_orderShouhuo).performClick();
        confirm();
        assertEquals(100, sale().getIntValue("status"));
        // Order product 3 moves to status 3 as well.
        assertEquals(3, op("3").getIntValue("status"));
        assertEquals("收货成功", toast());
        // One data row stays in the list after the confirmation.
        assertEquals(1, rows(list));
    }

    @Test
    public void theProgressScreenShipsTheReturnAndShowsIt() {
        AfterProgress progress = openProgress();
        View screen = progress.getWindow().getDecorView();
        assertEquals("卖家已同意，等待买家退货", text(screen, R.id.tv_progress));
        tap(screen.findViewById(R.id.mBtnCommit));
        RefundActivity refund = shown(progress, RefundActivity.class);
        View option = refund.findViewById(R.id.tv_option);
        // With both fields empty the tap is refused with a toast, and the status stays at 20.
        option.performClick();
        settle();
        assertEquals("请将物流公司和物流单号填写完整", toast());
        assertEquals(20, sale().getIntValue("status"));
        ((EditText) refund.findViewById(R.id.et_compony)).setText("中通快递");
        ((EditText) refund.findViewById(R.id.et_num)).setText("ZT300001");
        option.performClick();
        settle();
        assertEquals(30, sale().getIntValue("status"));
        assertTrue(refund.isFinishing());
        // Robolectric does not deliver the refund screen's result on its own, so its result code
        // is handed to the progress screen by hand, after which the progress text changes.
        shadowOf(progress).receiveResult(refund.getIntent(), shadowOf(refund).getResultCode(), null);
        settle();
        assertEquals("买家已发货", text(screen, R.id.tv_progress));
    }

    @Test
    public void theProgressScreenAsksThePlatformToStepInAfterARefusal() {
        sale().put("status", 40);
        View screen = openProgress().getWindow().getDecorView();
        assertEquals("卖家拒绝退款，平台介入", text(screen, R.id.tv_progress));
        // At status 40 the same commit button asks the platform to step in.
        tap(screen.findViewById(R.id.mBtnCommit));
        settle();
        assertEquals(50, sale().getIntValue("status"));
        assertEquals("买家申请仲裁", text(screen, R.id.tv_progress));
    }

    @Test
    public void aPhoneRowTappedWhileTheDetailLoadsWaitsForIt() {
        MyAfterSafe mine = fromMe(R.id.ll_shouhou, MyAfterSafe.class);
        row(list(mine), 1).findViewById(R.id.tv_orderAfterSafe).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        AfterSafeDetail detail;
        // The server answers nothing while it is held, so the detail is still loading at the tap.
        synchronized (ShopServer.class) {
            detail = Robolectric.buildActivity(AfterSafeDetail.class, intent).setup().visible().get();
            tap(detail.findViewById(R.id.ll_shouhou));
        }
        // Once the lock is released the held reply arrives, and the detail shows its type even
        // though the tap came earlier.
        settle();
        assertEquals("退货退款", text(detail, R.id.tv_type));
    }

    @Test
    public void theProgressScreenShowsTheTimeOfANoonApplication() {
        sale().put("gmtCreated", "2024-04-29 12:30:00");
        // The stored time is shown exactly as stored, hour 12 included.
        assertEquals("2024-04-29 12:30:00", text(openProgress(), R.id.tv_time));
    }

    /** The progress of the tea's order. Nothing in the app opens this screen of an older version: it is started as its code reads. */
    private static AfterProgress openProgress() {
        login("13800000001", "123456");
        // Order 2 is the tea's order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterProgress.class).putExtra("orderId", "2");
        AfterProgress progress = Robolectric.buildActivity(AfterProgress.class, intent).setup().visible().get();
        // Lets the first load finish so the returned screen already shows the after-sale.
        settle();
        return progress;
    }

    /** My after-sales from the personal tab, then the after-sale button of its one product. */
    private static AfterSafeDetail openDetail() {
        MyAfterSafe mine = fromMe(R.id.ll_shouhou, MyAfterSafe.class);
        ListView list = list(mine);
        // Row 0 is the product, and row 1 is its action row.
        assertEquals("明前龙井 250g", text(row(list, 0), R.id.tv_name));
        View button = row(list, 1).findViewById(R.id.tv_orderAfterSafe);
        // The after-sale button must be visible on the action row before it is clicked.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        return shown(mine, AfterSafeDetail.class);
    }
}
