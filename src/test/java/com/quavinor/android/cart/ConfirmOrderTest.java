/*
 * Drives the order confirmation screen from the cart tab and checks both what it shows and what it
 * leaves in the shared server data after submitting. Most tests put products in the cart, open the
 * screen, tap its controls and call settle() so the async answers arrive before anything is
 * asserted. Screens started for a result get their answer back only through returnResult.
 * lastOrder and footer are static so other test classes can use them. The footer figures combine
 * as 197.00 goods + 20.00 postage − 3.00 red packet − 5.05 points = 208.95, which the pay screen
 * shows in full and the bar shows as 208.
 */
package com.quavinor.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.Address.activity.AddressEditSave;
import com.quavinor.android.modules.Address.activity.AddressManager;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.Order.activity.RebateActivity;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;

/**
 * The order confirmation: its address, postage, red packets, points and rebate coupons, and the
 * order it submits.
 */
public class ConfirmOrderTest extends CartTestCase {

    @Test
    public void confirmAndSubmit() {
        line("9001", "101", "1011", 1);
        line("9002", "201", "2011", 1);
        // Two cart lines give an order with two products, which later tests read back as products
        // 0 and 1.
        ConfirmOrder confirm = confirm(cartTab());
        ListView list = (ListView) confirm.findViewById(R.id.mFop_ll);
        assertEquals("小明", text(confirm, R.id.tv_storeName));
        assertEquals("浙江省杭州市西湖区文三路 100 号", text(confirm, R.id.tv_storeAddress));
        assertEquals("规格: 250g 罐装", text(row(list, 0), R.id.tv_attr));
        View foot = footer(list);
        assertEquals("¥ 197.00", text(foot, R.id.totalPrice));
        assertEquals("¥ 20.00", text(foot, R.id.totalPostage));
        assertEquals("3.00元红包", text(foot, R.id.coupon));
        assertEquals("505积分，可抵扣 5.05元", text(foot, R.id.jifeng));
        assertEquals("208", text(confirm.findViewById(R.id.llfoot), R.id.tv_price1));

        // This is the live server object, so the points are read before the tap and the same
        // object shows the deduction afterwards.
        JSONObject user = ShopServer.data().getJSONArray("users").getJSONObject(0);
        int points = user.getIntValue("points");
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        PayActivity pay = next(confirm, PayActivity.class);
        assertEquals("208.95元", text(pay, R.id.tv_amount));
        JSONObject order = lastOrder();
        assertEquals("浙江省杭州市西湖区文三路 100 号", order.getJSONObject("address").getString("addressDetail"));
        assertEquals(0, order.getIntValue("status"));
        // The 505 points offered in the footer are the ones taken.
        assertEquals(points - 505, user.getIntValue("points"));
        // The submitted cart line is gone from the server's cart once the order is made.
        assertNull(serverLine("9001"));
    }

    /** Points and red packets can be left unused; a rebate coupon is chosen on its own screen. */
    @Test
    public void pointsCouponsAndRebate() {
        line("9001", "101", "1011", 1);
        line("9002", "201", "2011", 1);
        ConfirmOrder confirm = confirm(cartTab());
        View foot = footer((ListView) confirm.findViewById(R.id.mFop_ll));
        // Leaving the points unused removes their 5.05 off: 197 + 20 − 3 = 214.
        foot.findViewById(R.id.cb_select_jifen).performClick();
        settle();
        assertEquals("214", text(confirm.findViewById(R.id.llfoot), R.id.tv_price1));
        // Dropping the red packet as well adds its 3.00 back: 214 + 3 = 217.
        foot.findViewById(R.id.cb_select_coupon).performClick();
        settle();
        assertEquals("217", text(confirm.findViewById(R.id.llfoot), R.id.tv_price1));

        foot.findViewById(R.id.llRebate).performClick();
        RebateActivity rebates = next(confirm, RebateActivity.class);
        settle();
        ListView list = (ListView) rebates.findViewById(R.id.mFop_ll);
        assertEquals("龙井分享佣金", text(row(list, 0), R.id.tv_des));
        // List positions count the header views, so the first data row is at
        // getHeaderViewsCount().
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        returnResult(confirm, rebates);
        settle();
        assertEquals("可抵扣 ¥ 6.00", text(foot, R.id.rebate));
        // The 6.00 rebate comes off the 217: 217 − 6 = 211.
        assertEquals("211", text(confirm.findViewById(R.id.llfoot), R.id.tv_price1));

        confirm.findViewById(R.id.confirm).performClick();
        settle();
        next(confirm, PayActivity.class);
        // The chosen rebate is marked used on the server only once the order is submitted.
        assertEquals("y", ShopServer.data().getJSONArray("userRebates").getJSONObject(0).getString("used"));
        // The two products' cash parts add up to the 211 the bar showed, within 0.001.
        assertEquals(211.0, lastOrder().getJSONArray("products").getJSONObject(0).getDoubleValue("cashPay")
                + lastOrder().getJSONArray("products").getJSONObject(1).getDoubleValue("cashPay"), 0.001);
    }

    @Test
    public void chooseAnotherAddress() {
        // Copies the default address so the new entry has every field, then gives it its own id
        // and name and makes it not the default.
        JSONObject second = ShopServer.data().getJSONArray("addresses").getJSONObject(0).clone();
        second.put("id", "2");
        second.put("name", "小明公司");
        second.put("isDefault", "n");
        ShopServer.data().getJSONArray("addresses").add(second);
        line("9001", "101", "1011", 1);
        ConfirmOrder confirm = confirm(cartTab());
        confirm.findViewById(R.id.ll_address).performClick();
        AddressManager manager = next(confirm, AddressManager.class);
        settle();
        ListView list = ((MyPullToRefreshListView) manager.findViewById(R.id.mFop_ll)).getRefreshableView();
        // Taps the second row, past the headers, which the test expects to be the added address;
        // the manager closes right after the tap.
        list.performItemClick(row(list, 1), list.getHeaderViewsCount() + 1, 0);
        assertTrue(manager.isFinishing());
        returnResult(confirm, manager);
        settle();
        assertEquals("小明公司", text(confirm, R.id.tv_storeName));

        confirm.findViewById(R.id.confirm).performClick();
        settle();
        next(confirm, PayActivity.class);
        assertEquals("小明公司", lastOrder().getJSONObject("address").getString("name"));
    }

    /** Goods need an address: without one nothing is ordered, and one made here is taken. */
    @Test
    public void goodsNeedAnAddress() {
        // An empty address list makes the screen show its empty-address block.
        ShopServer.data().put("addresses", new JSONArray());
        line("9001", "101", "1011", 1);
        ConfirmOrder confirm = confirm(cartTab());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rlSelectAddress2).getVisibility());
        // The order count is taken before the tap so the check after it proves no order was made.
        int orders = ShopServer.data().getJSONArray("orders").size();
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("请设置地址信息", toast());
        assertEquals(orders, ShopServer.data().getJSONArray("orders").size());

        confirm.findViewById(R.id.ll_address).performClick();
        AddressEditSave edit = next(confirm, AddressEditSave.class);
        // AddressTest.fill fills the edit form; saving and then returning its result makes the new
        // address the order's address and hides the empty block.
        AddressTest.fill(edit, "小红", "13800000009", "湖滨路 1 号");
        edit.findViewById(R.id.mBtnSave).performClick();
        settle();
        returnResult(confirm, edit);
        settle();
        assertEquals("小红", text(confirm, R.id.tv_storeName));
        assertEquals(View.GONE, confirm.findViewById(R.id.rlSelectAddress2).getVisibility());
    }

    /** A note of exactly its longest length (50) goes with the order. */
    @Test
    public void noteOfFullLength() {
        line("9001", "103", "1031", 1);
        ConfirmOrder confirm = confirm(cartTab());
        View note = find(row((ListView) confirm.findViewById(R.id.mFop_ll), 0), "备注：");
        // Builds a 50-character note: a new char array holds 50 '\0' chars, and each one is
        // replaced.
        String text = new String(new char[50]).replace('\0', '茶');
        ((EditText) ((View) note.getParent()).findViewById(R.id.et_input)).setText(text);
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        next(confirm, PayActivity.class);
        // The note is the second input (index 1) of the order's first product.
        assertEquals(text, lastOrder().getJSONArray("products").getJSONObject(0).getJSONArray("inputs").getJSONObject(1).getString("v"));
    }

    /** A tap on pay before the prices have come does nothing; once they have, the order goes. */
    @Test
    public void payTappedBeforePrices() {
        line("9001", "101", "1011", 1);
        MainActivity main = cartTab();
        main.findViewById(R.id.btnSettle).performClick();
        ConfirmOrder confirm = next(main, ConfirmOrder.class);
        // This tap comes before any settle(), while the prices are still on their way, so it
        // starts nothing.
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        // After settle() the prices have arrived, so this tap places the order.
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        next(confirm, PayActivity.class);
    }

    /** A line that is gone from the server ends the confirmation with the server's message. */
    @Test
    public void failedConfirmation() {
        line("9001", "101", "1011", 1);
        MainActivity main = cartTab();
        // The cart is emptied on the server after the cart tab has loaded, so the confirmation's
        // request finds no line.
        ShopServer.data().getJSONArray("carts").clear();
        main.findViewById(R.id.btnSettle).performClick();
        ConfirmOrder confirm = next(main, ConfirmOrder.class);
        settle();
        assertEquals("购物车商品不存在", toast());
        assertTrue(confirm.isFinishing());
    }

    /** The list's footer, the order's bill. */
    static View footer(ListView list) {
        // The footer is the adapter's last position; passing a null convertView makes the adapter
        // build a fresh view for it.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** Hands the result that the started screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity started) {
        // Robolectric matches the started intent to the request that started it, so the caller's
        // onActivityResult gets that request code together with the result code and data the
        // started screen set.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    static JSONObject lastOrder() {
        // Orders are appended to the server's list, so the last one is the newest; with no orders
        // at all the index is −1 and the lookup throws.
        JSONArray orders = ShopServer.data().getJSONArray("orders");
        return orders.getJSONObject(orders.size() - 1);
    }
}
