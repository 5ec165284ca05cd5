package com.quavinor.android.cart;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.view.MyPullToRefreshSwipeMenuListView;
import com.quavinor.server.ShopServer;

import org.robolectric.Robolectric;

/**
 * Base of the cart, order, address and payment tests: user 1's cart lines in the server's data,
 * and the way from MainActivity's cart tab to the order confirmation.
 */
public abstract class CartTestCase extends ShopTestCase {

    /** Puts a cart line of user 1 on the server, as adding a product on its page does. */
    static void line(String id, String productId, String attributeId, int num) {
        JSONArray carts = ShopServer.data().getJSONArray("carts");
        if (carts == null) {
            carts = new JSONArray();
            ShopServer.data().put("carts", carts);
        }
        JSONObject line = new JSONObject();
        line.put("id", id);
        line.put("userId", "1");
        line.put("isBuy", "n");
        line.put("productId", productId);
        line.put("attributeId", attributeId);
        line.put("options", new JSONArray());
        line.put("buyNum", num);
        carts.add(line);
    }

    /** The server's cart line with this id, or null. */
    static JSONObject serverLine(String id) {
        for (Object line : ShopServer.data().getJSONArray("carts")) {
            if (id.equals(((JSONObject) line).getString("id"))) {
                return (JSONObject) line;
            }
        }
        return null;
    }

    /** Logs user 1 in and opens the cart tab of MainActivity, its list loaded. */
    static MainActivity cartTab() {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_03).performClick();
        settle();
        return main;
    }

    static ListView cartList(Activity main) {
        return ((MyPullToRefreshSwipeMenuListView) main.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    /** The view of the i-th row of a list. */
    static View row(ListView list, int i) {
        for (int c = 0; c < list.getChildCount(); c++) {
            if (list.getPositionForView(list.getChildAt(c)) == list.getHeaderViewsCount() + i) {
                return list.getChildAt(c);
            }
        }
        return null;
    }

    /** Goes from the cart tab to the confirmation of the selected lines, its prices loaded. */
    static ConfirmOrder confirm(MainActivity main) {
        main.findViewById(R.id.btnSettle).performClick();
        ConfirmOrder confirm = next(main, ConfirmOrder.class);
        settle();
        return confirm;
    }
}
