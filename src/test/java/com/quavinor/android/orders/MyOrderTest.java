/*
 * Exercises the my orders list against the server's JSON data: paging on pull-up, switching status
 * tabs, and the cancel, delete, confirm-receipt, use and pay actions of a row. Tests add orders
 * with addOrder, open the screen from the me tab, tap row buttons and confirm dialogs. They then
 * check both the server's rows and the list. The stock helper reads a product's quantity, so the
 * stock a cancel returns can be measured. The last test holds the server's lock to show that
 * leaving the screen stops a pending poll.
 */
package com.quavinor.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.OrderItemList;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My orders: the five status tabs and the actions on an order. */
public class MyOrderTest extends OrdersTestCase {

    /**
     * Scans the products array for the id and returns its quantity, or -1 when no product has that
     * id.
     */
    private static int stock(String productId) {
        for (Object product : ShopServer.data().getJSONArray("products")) {
            if (productId.equals(((JSONObject) product).getString("id"))) {
                return ((JSONObject) product).getIntValue("quantity");
            }
        }
        return -1;
    }

    @Test
    public void tabsListTheirOrdersPageByPage() {
        // Adds ids 900 to 9011, each an unpaid one-product tea-cup order numbered "Q2024050" plus
        // its id.
        for (int i = 0; i < 12; i++) {
            addOrder("90" + i, 0, 0);
        }
        MyOrder screen = fromMe(R.id.item_order, MyOrder.class);
        ListView list = list(screen);
        // 14 orders, two rows each: the first page holds ten.
        assertEquals(20, rows(list));
        // The order added last, Q20240509011, is listed first.
        assertEquals("订单号：Q20240509011", text(row(list, 0), R.id.tv_store));
        scrollToEnd(list);
        // Scrolling to the end loads the remaining four orders, giving 14 times 2, that is 28
        // rows.
        assertEquals(28, rows(list));

        // On the unpaid tab the twelve added orders fill a first page of ten, which is 20 rows.
        screen.findViewById(R.id.rb_1).performClick();
        settle();
        assertEquals(20, rows(list));
        assertEquals("待付款", text(row(list, 0), R.id.tv_status));
        // Every added order is unpaid, so only the seed's shipped order shows on this tab.
        screen.findViewById(R.id.rb_3).performClick();
        settle();
        // The shipped order's two products, one row pair each.
        assertEquals(4, rows(list));
        assertEquals("已发货", text(row(list, 0), R.id.tv_status));
        assertEquals("待消费", text(row(list, 2), R.id.tv_status));
        screen.findViewById(R.id.rb_4).performClick();
        settle();
        assertEquals(1, rows(list));
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        for (int i = 0; i < 12; i++) {
            addOrder("90" + i, 0, 0);
        }
        MyOrder screen = fromMe(R.id.item_order, MyOrder.class);
        ListView list = list(screen);
        JSONObject tokens = ShopServer.data().getJSONObject("tokens");
        // A copy of the tokens is kept so they can be restored after the failed request.
        JSONObject kept = tokens.clone();
        // With no tokens the server rejects the page request, so the pull-up ends with the login
        // toast.
        tokens.clear();
        screen.onPullUpToRefresh(null);
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        tokens.putAll(kept);
        // The same pull-up is asked again after the tokens are restored, and all 28 rows load, so
        // the failed page was not counted as loaded.
        screen.onPullUpToRefresh(null);
        settle();
        assertEquals(28, rows(list));
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() {
        addOrder("95", 0, 0);
        // The order's second unpaid product, the tea class, is cancelled with the first.
        JSONArray orders = ShopServer.data().getJSONArray("orders");
        // Copies the seed's second product into order 95 with id 98 and status 0.
        JSONObject second = orders.getJSONObject(0).getJSONArray("products").getJSONObject(1).clone();
        second.put("id", "98");
        second.put("status", 0);
        orders.getJSONObject(orders.size() - 1).getJSONArray("products").add(second);
        // Records product 103's stock before the cancel, so the increase of two after it can be
        // checked.
        int classes = stock("103");
        MyOrder screen = fromMe(R.id.item_order, MyOrder.class);
        ListView list = list(screen);
        assertTrue(shows(row(list, 1), R.id.tv_orderPay));
        // The action buttons' text is readable on their green.
        assertEquals(Color.WHITE, ((TextView) row(list, 1).findViewById(R.id.tv_orderPay)).getCurrentTextColor());
        row(list, 1).findViewById(R.id.tv_orderCancel).performClick();
        confirm();
        // Both order products of the order reach status 444 together.
        assertEquals(444, op("95").getIntValue("status"));
        assertEquals(444, op("98").getIntValue("status"));
        assertEquals(classes + 2, stock("103"));
        assertEquals("取消成功", toast());
        assertEquals("已取消", text(row(list, 0), R.id.tv_status));
        // Clicking the order's product row opens its item list, where row 8, the sum, is 0 for the
        // cancelled order.
        list.performItemClick(row(list, 0), 1, 0);
        assertEquals("0", text(row(list(shown(screen, OrderItemList.class)), 8), R.id.tv_sum_z));

        row(list, 1).findViewById(R.id.tv_orderDelete).performClick();
        confirm();
        // Deleting removes the whole order from the server, and the list falls back to the seed's
        // four rows.
        assertNull(op("95"));
        assertEquals(4, rows(list));
    }

    @Test
    public void confirmReceiptOfAShippedProduct() {
        addOrder("96", 2, 0);
        MyOrder screen = fromMe(R.id.ll_shouhuo, MyOrder.class);
        ListView list = list(screen);
        assertEquals("青瓷茶杯", text(row(list, 0), R.id.tv_name));
        // Row 0 is the product and row 1 holds its receipt button.
        row(list, 1).findViewById(R.id.tv_orderShouhuo).performClick();
        confirm();
        // Confirming receipt moves the status from 2 to 3.
        assertEquals(3, op("96").getIntValue("status"));
        // It left the tab of products to receive.
        assertEquals(4, rows(list));
    }

    @Test
    public void useAServiceOnlyForACountAboveNought() {
        MyOrder screen = fromMe(R.id.ll_shouhuo, MyOrder.class);
        ListView list = list(screen);
        // The tea class of the seed's shipped order, listed on its own.
        row(list, 3).findViewById(R.id.tv_orderUse).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText("0");
        confirm();
        assertEquals("份数必须大于0", toast());
        assertEquals(0, op("2").getIntValue("checkedNum"));

        row(list, 3).findViewById(R.id.tv_orderUse).performClick();
        // Confirming with the count left as it is uses one.
        confirm();
        assertEquals(1, op("2").getIntValue("checkedNum"));
    }

    @Test
    public void payHandsTheOrderToThePaymentScreen() {
        addOrder("97", 0, 0);
        MyOrder screen = fromMe(R.id.ll_fukuan, MyOrder.class);
        row(list(screen), 1).findViewById(R.id.tv_orderPay).performClick();
        PayActivity pay = next(screen, PayActivity.class);
        // The payment screen shows 45.90 元 for the single tea cup copied from the seed.
        assertEquals("45.90元", text(pay.getWindow().getDecorView(), R.id.tv_amount));
    }

    @Test
    public void aRefusedCancelShowsWhyAndPollsNothing() {
        addOrder("98", 0, 0);
        MyOrder screen = fromMe(R.id.item_order, MyOrder.class);
        // Meanwhile the shop shipped it.
        op("98").put("status", 2);
        row(list(screen), 1).findViewById(R.id.tv_orderCancel).performClick();
        confirm();
        // The shipped status 2 makes the server refuse, so the status is unchanged and the reason
        // is shown as a toast.
        assertEquals(2, op("98").getIntValue("status"));
        assertEquals("该订单不能取消", toast());
        // The dialog shown last is closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Leaving my orders while a cancel's poll waits on a busy server stops the poll: no failure shows later. */
    @Test
    public void leavingStopsThePollOfAnAction() {
        addOrder("98", 0, 0);
        login("13800000001", "123456");
        // The screen is built here rather than through fromMe, so that its controller can later
        // pause, stop and destroy it.
        ActivityController<MyOrder> opened = Robolectric.buildActivity(MyOrder.class).setup().visible();
        settle();
        row(list(opened.get()), 1).findViewById(R.id.tv_orderCancel).performClick();
        // The click is not followed by settle, so the poll is still running when the lock is
        // taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        // Waits only until the cancel itself has reached the server; the poll that follows is what
        // gets stopped.
        waitFor(() -> op("98").getIntValue("status") == 444);
        // Holding the ShopServer class lock blocks the thread named shop-server, so the poll's
        // query cannot be answered.
        synchronized (ShopServer.class) {
            // The server answers nothing now: wait until the poll's first query waits for it.
            waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> "shop-server".equals(t.getName()) && t.getState() == Thread.State.BLOCKED));
            // The screen is destroyed while the query is still waiting.
            opened.pause().stop().destroy();
            // Advances 61 seconds of main-looper time, so a failure toast posted by a poll still
            // running within that time would be seen.
            idleFor(61 * 1000);
            assertNotEquals("操作失败", toast());
        }
    }
}
