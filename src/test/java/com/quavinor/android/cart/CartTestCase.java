package com.quavinor.android.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.view.MyPullToRefreshSwipeMenuListView;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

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

    /**
     * Runs the looper (and the delayed messages of the next second and a half) until every
     * request the app sent is answered and handled.
     */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            idleFor(500);
            waitFor(() -> running() == 0);
        }
    }

    /** The number of Volley requests the app sent that are not finished yet. */
    private static int running() throws Exception {
        Field queueField = RequestManager.class.getDeclaredField("mRequestQueue");
        queueField.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Set<?> requests = (Set<?>) current.get(queueField.get(null));
        synchronized (requests) {
            return requests.size();
        }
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Goes from the cart tab to the confirmation of the selected lines, its prices loaded. */
    static ConfirmOrder confirm(MainActivity main) {
        main.findViewById(R.id.btnSettle).performClick();
        ConfirmOrder confirm = next(main, ConfirmOrder.class);
        settle();
        return confirm;
    }

    /** The first shown view of the tree with exactly this text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
