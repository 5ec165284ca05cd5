/*
 * Checks the scan record from the me tab against the server's data: two scanned stores listed,
 * following the first, opening it and clearing the record. The follows helper counts the server's
 * follow entries for one store id, so a follow stored twice would count 2.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Personal.activity.ScanRecord;
import com.quavinor.server.ShopServer;

import org.junit.Test;

/** The scan record from the me tab: the stores scanned, following one, opening one, clearing it. */
public class ScanRecordTest extends MeTestCase {

    private static int follows(String storeId) {
        int n = 0;
        for (Object follow : ShopServer.data().getJSONArray("storeFollows")) {
            n += storeId.equals(((com.alibaba.fastjson.JSONObject) follow).getString("storeId")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listFollowOpenAndClear() {
        ScanRecord record = open(meTab("13800000001", "123456"), R.id.tv_recode, ScanRecord.class);
        ListView list = ((MyPullToRefreshListView) record.findViewById(R.id.mFop_ll)).getRefreshableView();
        waitFor(() -> rows(list) == 2);
        View row = row(list, 0);
        assertEquals("山间果园", ((TextView) row.findViewById(R.id.tv_madianName)).getText().toString());
        assertEquals("扫码次数：56", ((TextView) row.findViewById(R.id.tv_saoma_num)).getText().toString());

        CheckBox follow = row.findViewById(R.id.chk_guanzhu);
        // The first row is store 2; clicking its checkbox follows that store on the server.
        follow.performClick();
        waitFor(() -> "操作成功".equals(toast()));
        assertEquals(1, follows("2"));
        // The checkbox then reads the cancel text.
        assertEquals(record.getString(R.string.cancel), follow.getText().toString());

        tapRow(list, 0);
        // The store screen is opened with the store id as its result extra.
        assertEquals("2", next(record, MaDianActivity.class).getIntent().getStringExtra("result"));

        tap(record.findViewById(R.id.tv_clean));
        // Clearing empties both the list and the server's scans.
        waitFor(() -> rows(list) == 0);
        assertTrue(ShopServer.data().getJSONArray("scans").isEmpty());
    }
}
