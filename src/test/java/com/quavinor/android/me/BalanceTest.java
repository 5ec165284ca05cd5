/*
 * Opens the balance screen from its own launch intent, withdraws to Alipay through TiXianActivity,
 * and checks the server's users and withdrawals data and the withdrawal record list. The balance
 * refreshes only when the withdrawal screen's result comes back with TiXianActivity.RESULT_CODE,
 * so the test delivers that result by hand. fill() picks Alipay, fills account, name and amount,
 * and expects the submit button to turn selected.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.CurrentBalance;
import com.quavinor.android.modules.Personal.activity.TiXianActivity;
import com.quavinor.android.modules.Personal.activity.TransferRecord;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The balance: what can be withdrawn, a withdrawal to Alipay, the record of withdrawals. */
public class BalanceTest extends MeTestCase {

    /** The balance screen of a logged-in user (nothing in the app opens it). */
    private static CurrentBalance balance() {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentBalance.class);
        CurrentBalance balance = Robolectric.buildActivity(CurrentBalance.class, intent).setup().visible().get();
        // 88.50 is user 1's balance in server data; seeing it means the screen's load has
        // finished.
        waitFor(() -> "88.50".equals(text(balance, R.id.tv_available)));
        return balance;
    }

    /** Fills the withdrawal form for Alipay with this amount. */
    private static void fill(TiXianActivity tixian, String amount) {
        tap(tixian.findViewById(R.id.ll_type));
        type(tixian.findViewById(R.id.et_ali_number), "ali@example.com");
        type(tixian.findViewById(R.id.et_name), "小明");
        type(tixian.findViewById(R.id.et_num), amount);
        assertTrue(tixian.findViewById(R.id.mBtnCommit).isSelected());
    }

    @Test
    public void withdrawalToAlipayLowersTheBalanceAndIsRecorded() {
        CurrentBalance balance = balance();
        TiXianActivity tixian = open(balance, R.id.ll_tixian, TiXianActivity.class);
        // The screen passes its available amount on as a string extra.
        assertEquals("88.50", tixian.getIntent().getStringExtra("available"));
        fill(tixian, "20");
        tap(tixian.findViewById(R.id.mBtnCommit));
        waitFor(tixian::isFinishing);
        // Worked: 88.50 - 20 = 68.50 on the server.
        assertEquals(68.5, user("1").getDoubleValue("balance"), 0.001);
        assertEquals("ali@example.com", ShopServer.data().getJSONArray("withdrawals").getJSONObject(0).getString("ali_account"));

        shadowOf(balance).receiveResult(startedForResult(balance, TiXianActivity.class), TiXianActivity.RESULT_CODE, null);
        waitFor(() -> "68.50".equals(text(balance, R.id.tv_available)));
        // The 20.00 just withdrawn now shows in tv_doing.
        assertEquals("20.00", text(balance, R.id.tv_doing));

        TransferRecord record = open(balance, R.id.ll_out_record, TransferRecord.class);
        ListView list = ((PullToRefreshListView) record.findViewById(R.id.lv_record)).getRefreshableView();
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("20.00", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("支付宝", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // A new withdrawal is listed with the created status.
        assertEquals("创建", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void amountBelowOneOrAboveTheBalanceIsNotWithdrawn() {
        CurrentBalance balance = balance();
        TiXianActivity tixian = open(balance, R.id.ll_tixian, TiXianActivity.class);
        fill(tixian, "0.5");
        tap(tixian.findViewById(R.id.mBtnCommit));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("金额不能低于1元", ((TextView) tip.findViewById(R.id.tv_tip1)).getText().toString());
        tip.findViewById(R.id.tv_sure1).performClick();
        assertEquals("", text(tixian, R.id.et_num));

        // The server holds less than the screen was told: the form stays open.
        user("1").put("balance", 10);
        type(tixian.findViewById(R.id.et_num), "50");
        tap(tixian.findViewById(R.id.mBtnCommit));
        // Waits a fixed 1.5 s of wall time, because a refusal changes nothing the test could poll
        // for.
        long replied = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(tixian.isFinishing());
        assertEquals(new JSONArray(), ShopServer.data().getJSONArray("withdrawals"));
    }
}
