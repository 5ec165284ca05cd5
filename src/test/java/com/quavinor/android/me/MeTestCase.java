package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.server.ShopServer;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Base of the me tab's tests: the app started on the me tab, and a look at the server's data. */
abstract class MeTestCase extends ShopTestCase {

    /** MainActivity showing the me tab, after the user (if any) logged in. */
    static MainActivity meTab(String phone, String password) {
        if (phone != null) {
            login(phone, password);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_04).performClick();
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    /** Taps the view and shows the screen that it starts, laid out as on a device. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        tap(from.findViewById(viewId));
        return shown(from, expected);
    }

    /** Shows the screen that the activity started last, laid out as on a device. */
    static <T extends Activity> T shown(Context from, Class<T> expected) {
        Intent intent = shadowOf((ContextWrapper) from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** Types the text into the field as a keyboard would, into the field's own text. */
    static void type(EditText field, String text) {
        field.getText().clear();
        field.getText().append(text);
    }

    /** Taps the view once the main looper is idle (ButterKnife drops a tap that comes too soon). */
    static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /**
     * The next screen that the activity started for a result, skipping the ones started before;
     * waits for it while replies come in.
     */
    static Intent startedForResult(Activity from, Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            found[0] = started == null ? null : started.intent;
            return found[0] != null && expected.getName().equals(found[0].getComponent().getClassName());
        });
        return found[0];
    }

    /** The data rows that a list shows (its no-data row and headers left out). */
    static int rows(ListView list) {
        int rows = 0;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            rows += list.getAdapter().getItem(i) != null ? 1 : 0;
        }
        return rows;
    }

    /** The list's data row at this index, as its adapter makes it. */
    static View row(ListView list, int index) {
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    /** Taps the data row; the app's pull-to-refresh lists have their loading header at position 0. */
    static void tapRow(ListView list, int index) {
        list.performItemClick(row(list, index), index + 1, 0);
    }

    static JSONObject user(String id) {
        return ShopServer.data().getJSONArray("users").getJSONObject(Integer.parseInt(id) - 1);
    }
}
