/*
 * Checks the order item list and the product detail screen reached from my orders. The first test
 * walks the seed's order of two products through its ten rows, uses the tea class from its action
 * row and opens the detail of the shipped product. The second test cancels and deletes an added
 * unpaid order from its detail screen. It then hands the finishing result back to my orders, so
 * the list drops that order.
 */
package com.quavinor.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.OrderDetails;
import com.quavinor.android.modules.Personal.activity.OrderItemList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Order detail: the items of an order of several products, and the detail of one product. */
public class OrderDetailTest extends OrdersTestCase {

    @Test
    public void anOrderOfSeveralProductsListsItsItems() {
        MyOrder orders = fromMe(R.id.item_order, MyOrder.class);
        // tapRow only finds rows that are laid out on screen, so the seed's order has to be
        // visible.
        tapRow(list(orders), "Q202404250001");
        OrderItemList items = shown(orders, OrderItemList.class);
        ListView list = list(items);
        // Address, two products (product, actions, line each) and the sums, each with its line.
        assertEquals(10, rows(list));
        assertEquals("收货地址：浙江省杭州市西湖区文三路 100 号", text(row(list, 0), R.id.tv_storeAddress));
        assertEquals("周末茶艺体验课", text(row(list, 5), R.id.tv_name));
        // Row 8 is the sums row, and 203 is that order's total.
        assertEquals("203", text(row(list, 8), R.id.tv_sum_z));

        // The tea class is used once from its action row; an emptied count uses nothing.
        row(list, 6).findViewById(R.id.tv_orderUse).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText("");
        confirm();
        assertEquals("份数必须大于0", toast());
        row(list, 6).findViewById(R.id.tv_orderUse).performClick();
        confirm();
        assertEquals(1, op("2").getIntValue("checkedNum"));
        assertEquals("使用成功", toast());

        // Row 2 is the first product's row, and its rl_oneProduct opens that product's detail.
        row(list, 2).findViewById(R.id.rl_oneProduct).performClick();
        OrderDetails detail = shown(items, OrderDetails.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("卖家已发货", text(screen, R.id.tv_status));
        // The shipped product's detail shows the logistics line from the seed.
        assertEquals("物流信息：顺丰速运，SF1000000001", text(screen, R.id.tv_logistics));
    }

    @Test
    public void anUnpaidProductIsCancelledThenDeletedAndTheListForgetsIt() {
        addOrder("94", 0, 0);
        MyOrder orders = fromMe(R.id.item_order, MyOrder.class);
        // An order of one product opens the product detail directly rather than the item list;
        // Q202405094 is "Q2024050" plus 94.
        tapRow(list(orders), "Q202405094");
        OrderDetails detail = shown(orders, OrderDetails.class);
        View screen = detail.getWindow().getDecorView();
        assertTrue(shows(screen, R.id.tv_orderPay));
        // The cancel button's text is white, like the action buttons in the list.
        assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.tv_orderCancel)).getCurrentTextColor());
        screen.findViewById(R.id.tv_orderCancel).performClick();
        confirm();
        assertEquals(444, op("94").getIntValue("status"));
        assertEquals("已取消", text(screen, R.id.tv_status));

        screen.findViewById(R.id.tv_orderDelete).performClick();
        confirm();
        assertNull(op("94"));
        // Deleting finishes the detail screen.
        assertTrue(detail.isFinishing());
        // The activities are built apart from their caller, so the result is delivered by hand; my
        // orders then shows only the seed's four rows.
        shadowOf(orders).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        settle();
        assertEquals(4, rows(list(orders)));
    }
}
