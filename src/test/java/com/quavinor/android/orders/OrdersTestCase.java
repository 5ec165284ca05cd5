package com.quavinor.android.orders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the order and after-sale tests: opens the personal tab's entries as a user does, adds
 * orders to the server stand-in's data, and reads list rows, dialogs and toasts.
 */
abstract class OrdersTestCase extends ShopTestCase {

    /** Logs user 1 in, opens the "me" tab, taps the entry with this id and returns the screen it opens. */
    static <T extends Activity> T fromMe(int entry, Class<T> expected) {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_04).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return shown(main, expected);
    }

    /** Like next(), but the screen is shown, so that its lists lay out their rows; waits for its replies. */
    static <T extends Activity> T shown(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        T screen = Robolectric.buildActivity(expected, intent).setup().visible().get();
        settle();
        return screen;
    }

    /** The list of a pull-to-refresh container. */
    static ListView list(Activity screen) {
        return (ListView) ((PullToRefreshBase<?>) screen.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    /** Scrolls the list down to its end, as a user's swipes do, and waits for what that loads. */
    static void scrollToEnd(ListView list) {
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    /** The number of the list's own rows, its header left out. */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** The list's own row at this position (its header left out), as the adapter makes it: bound and wired. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Taps the row on screen that shows this text. */
    static void tapRow(ListView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView store = (TextView) child.findViewById(R.id.tv_store);
            if (store != null && store.getText().toString().contains(shown)) {
                list.performItemClick(child, list.getPositionForView(child), 0);
                return;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    static boolean shows(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a view and lets the main looper run (ButterKnife's click handlers take one tap per frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the right-hand (confirm) button of the dialog shown last and waits for the replies. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvBtnRight).performClick();
        settle();
    }

    /** The server's row of an order product. */
    static JSONObject op(String id) {
        for (Object order : ShopServer.data().getJSONArray("orders")) {
            for (Object op : ((JSONObject) order).getJSONArray("products")) {
                if (id.equals(((JSONObject) op).getString("id"))) {
                    return (JSONObject) op;
                }
            }
        }
        return null;
    }

    /**
     * Adds an order of user 1 with one product: the tea cup (type 0) or the tea class (type 1) of
     * the seed's first order, in this status. Returns the order product's id.
     */
    static String addOrder(String id, int status, int type) {
        JSONObject seed = ShopServer.data().getJSONArray("orders").getJSONObject(0);
        JSONObject op = seed.getJSONArray("products").getJSONObject(type).clone();
        op.put("id", id);
        op.put("status", status);
        JSONObject order = seed.clone();
        order.put("id", id);
        order.put("orderNumber", "Q2024050" + id);
        order.put("status", status);
        order.put("paid", status == 0 ? "n" : "y");
        JSONArray products = new JSONArray();
        products.add(op);
        order.put("products", products);
        ShopServer.data().getJSONArray("orders").add(order);
        return id;
    }
}
