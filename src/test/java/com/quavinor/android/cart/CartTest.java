/*
 * Tests MainActivity's cart tab against the server's "carts" array, which each test fills with
 * lines for user 1 before opening the tab. Rows are read through row(), which maps a list position
 * to its visible child. After each action that reaches the server, settle lets the reply update
 * both the server data checked through serverLine and the row texts. Totals and button labels are
 * compared as whole strings.
 */
package com.quavinor.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.CartActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart tab: its lines, selection, quantities, deleting and changing a line's attribute.
 */
public class CartTest extends CartTestCase {

    @Test
    public void selectAndChangeQuantity() {
        // Two lines of one each total 197.00, and 69.00 once the first is unticked, so the second
        // line costs 69.00 and the first 128.00.
        line("9001", "101", "1011", 1);
        line("9002", "201", "2011", 1);
        MainActivity main = cartTab();
        ListView list = cartList(main);
        assertEquals("明前龙井 250g", text(row(list, 0), R.id.tvOptionValueName));
        assertEquals("规格: 250g 罐装", text(row(list, 0), R.id.tvProductAttr));
        assertEquals("合计：¥197.00", text(main, R.id.tvCountMoney));
        assertEquals("结算(2)", text(main, R.id.btnSettle));

        row(list, 0).findViewById(R.id.ivCheckChild).performClick();
        assertEquals("合计：¥69.00", text(main, R.id.tvCountMoney));

        // The second line's new total comes back from the server and goes to that line.
        main.findViewById(R.id.mEv_edit).performClick();
        // In edit mode the plus raises the second line to 2 on the server, making the total 2 ×
        // 69.00 = 138.00. The button, now for deleting, counts one selected line.
        row(list, 1).findViewById(R.id.ivAdd).performClick();
        settle();
        assertEquals(2, serverLine("9002").getIntValue("buyNum"));
        assertEquals("2", text(row(list, 1), R.id.tvEditNum));
        assertEquals("合计：¥138.00", text(main, R.id.tvCountMoney));
        assertEquals("删除(1)", text(main, R.id.btnSettle));
    }

    @Test
    public void deleteBySwipeAndInEditMode() {
        line("9001", "101", "1011", 1);
        line("9002", "201", "2011", 1);
        line("9003", "102", "1021", 1);
        MainActivity main = cartTab();
        ListView list = cartList(main);
        // The swipe must move the row to expose its menu, whose container's first child is the
        // delete button.
        assertTrue(swipeLeft(list, row(list, 1)) > 0);
        ((ViewGroup) ((ViewGroup) row(list, 1)).getChildAt(1)).getChildAt(0).performClick();
        settle();
        // The line is gone from the server, and the third line moves up into its place.
        assertNull(serverLine("9002"));
        assertEquals("青瓷茶杯", text(row(list, 1), R.id.tvOptionValueName));
        assertEquals("结算(2)", text(main, R.id.btnSettle));

        main.findViewById(R.id.mEv_edit).performClick();
        // After the first line's box is toggled, confirming the delete removes the other line and
        // keeps 9001.
        row(list, 0).findViewById(R.id.ivCheckChild).performClick();
        main.findViewById(R.id.btnSettle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        settle();
        assertEquals(1, ShopServer.data().getJSONArray("carts").size());
        assertEquals("9001", serverLine("9001").getString("id"));
        assertEquals("明前龙井 250g", text(row(list, 0), R.id.tvOptionValueName));
    }

    @Test
    public void changeAttribute() {
        line("9001", "101", "1011", 1);
        MainActivity main = cartTab();
        ListView list = cartList(main);
        // The popup offers the attributes; choosing the gift-box option and submitting sets the
        // line's attributeId to 1012 on the server.
        row(list, 0).findViewById(R.id.rlEditDetail).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        find(content, "250g 礼盒").performClick();
        content.findViewById(R.id.mBtnSubmit).performClick();
        settle();
        assertEquals("1012", serverLine("9001").getString("attributeId"));
        assertEquals("规格: 250g 礼盒", text(row(list, 0), R.id.tvProductAttr));
        // The cart, shown again, and the confirmation carry the chosen attribute's price.
        MainActivity again = cartTab();
        assertEquals("¥148.00", text(row(cartList(again), 0), R.id.tvProductSellPrice));
        ListView lines = (ListView) confirm(again).findViewById(R.id.mFop_ll);
        assertEquals("¥148.00", text(row(lines, 0), R.id.tv_sellprice));
    }

    /** The product page's cart button opens the cart on its own screen, with a back arrow. */
    @Test
    public void cartScreenFromProductPage() {
        line("9001", "101", "1011", 1);
        MainActivity main = cartTab();
        // Tapping the name opens the product page. Its cart button opens CartActivity, which has
        // the same list id, so cartList works there too.
        row(cartList(main), 0).findViewById(R.id.tvOptionValueName).performClick();
        GoodsDetails goods = next(main, GoodsDetails.class);
        settle();
        goods.findViewById(R.id.tv_cart).performClick();
        CartActivity cart = next(goods, CartActivity.class);
        settle();
        assertEquals("明前龙井 250g", text(row(cartList(cart), 0), R.id.tvOptionValueName));
        cart.findViewById(R.id.title_bar_back).performClick();
        assertTrue(cart.isFinishing());
    }

    /** A line out of stock is left out; the limit, an empty choice and a refused number are told. */
    @Test
    public void lineRules() {
        line("9001", "202", "2021", 1);
        line("9002", "102", "1021", 10);
        MainActivity main = cartTab();
        ListView list = cartList(main);
        // The first line shows the unavailable label, and only the second counts toward settling.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvAvailable).getVisibility());
        assertEquals("结算(1)", text(main, R.id.btnSettle));

        // Select-all here unticks the one selected line, leaving zero. Settling with none selected
        // toasts and starts nothing.
        main.findViewById(R.id.ivSelectAll).performClick();
        assertEquals("结算(0)", text(main, R.id.btnSettle));
        main.findViewById(R.id.btnSettle).performClick();
        assertEquals("请选择这里", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.mEv_edit).performClick();
        // The unavailable line has no quantity controls in edit mode.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llEditStatus).getVisibility());
        row(list, 1).findViewById(R.id.ivAdd).performClick();
        assertEquals("该商品限购10件", toast());
        row(list, 1).findViewById(R.id.ivReduce).performClick();
        settle();
        assertEquals(9, serverLine("9002").getIntValue("buyNum"));

        // With the stock of the server's product at index 1 set to 9, raising to 10 is refused
        // with a stock toast and the quantity stays 9.
        ShopServer.data().getJSONArray("products").getJSONObject(1).put("quantity", 9);
        row(list, 1).findViewById(R.id.ivAdd).performClick();
        settle();
        assertEquals("库存不足", toast());
        assertEquals(9, serverLine("9002").getIntValue("buyNum"));
    }
}
