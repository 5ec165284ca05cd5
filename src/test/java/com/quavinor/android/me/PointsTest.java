/*
 * Checks the points recharge screen opened from the me tab, the points detail it opens, and the
 * points list. The recharge tests pick an amount in the grid, tap pay, and read both the pay
 * screen's request and the server's new pay order. The detail and list tests wait for the rows the
 * server returns and read them through the adapter.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.MyJifen;
import com.quavinor.android.modules.Personal.activity.MyJifenDetail;
import com.quavinor.android.modules.Personal.activity.MyJifenRecharge;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Points: the recharge screen of the me tab, the points detail it opens, the points list. */
public class PointsTest extends MeTestCase {

    private static ListView list(android.app.Activity activity) {
        // Returns the pull-to-refresh wrapper's inner list, which holds both the rows and the
        // header.
        return ((MyPullToRefreshListView) activity.findViewById(R.id.mFop_ll)).getRefreshableView();
    }

    @Test
    public void rechargeShowsThePointsAndPaysTheChosenAmount() {
        MyJifenRecharge recharge = open(meTab("13800000001", "123456"), R.id.item_jifen, MyJifenRecharge.class);
        // This field shows the logged-in phone number.
        assertEquals("13800000001", ((TextView) recharge.findViewById(R.id.tv_storeName)).getText().toString());
        TextView points = recharge.findViewById(R.id.tv_point);
        // The points text is user 1's points on the server followed by the unit, so the test waits
        // until the two agree.
        waitFor(() -> (user("1").getIntValue("points") + " 积分").equals(points.getText().toString()));

        GridView grid = recharge.findViewById(R.id.gridView);
        assertEquals(6, grid.getChildCount());
        // 1000 points for 10 yuan
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        tap(recharge.findViewById(R.id.btn_pay));
        // The pay screen is started for a result, and startedForResult skips any other screen
        // started before it.
        Intent pay = startedForResult(recharge, PayActivity.class);
        PayDataBean payData = (PayDataBean) pay.getSerializableExtra("payData");
        // The tolerance of 0.001 absorbs rounding in the double total.
        assertEquals(10.0, payData.getTotal(), 0.001);
        // The server's first pay order asks for the 1000 points of the chosen amount.
        assertEquals(1000, ShopServer.data().getJSONArray("payOrders").getJSONObject(0).getIntValue("points"));

        MyJifenDetail detail = open(recharge, R.id.tv_desc, MyJifenDetail.class);
        // the seed's 500 points, then the points of the login, newest first
        waitFor(() -> rows(list(detail)) == 2);
        // Index 1 is the older row, the seed's, since the list is newest first.
        View row = row(list(detail), 1);
        assertEquals("注册赠送", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+500", ((TextView) row.findViewById(R.id.tv_point)).getText().toString());
    }

    @Test
    public void anAmountChosenAgainIsTheOneCharged() {
        MyJifenRecharge recharge = open(meTab("13800000001", "123456"), R.id.item_jifen, MyJifenRecharge.class);
        GridView grid = recharge.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // Choosing position 2, then 3, then 2 again must charge 10 for the last choice, not the
        // amount of position 3 and not a sum of the picks.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        tap(recharge.findViewById(R.id.btn_pay));
        Intent pay = startedForResult(recharge, PayActivity.class);
        assertEquals(10.0, ((PayDataBean) pay.getSerializableExtra("payData")).getTotal(), 0.001);
    }

    /** Nothing in the app opens the points list; it shows the total it is given above the history. */
    @Test
    public void pointsListShowsTheTotalAndTheHistory() {
        login("13800000003", "shop333");
        // The list is given its total through the pointNum extra instead of loading it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyJifen.class).putExtra("pointNum", 1005);
        ListView list = list(Robolectric.buildActivity(MyJifen.class, intent).setup().visible().get());
        // Counts adapter rows past the headers with null items included, unlike rows.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        View head = row(list, 0);
        assertEquals(4, ((LinearLayout) head.findViewById(R.id.contain_jifen)).getChildCount());
        // The 1005 points at the recharge grid's rate of 1000 points for 10 yuan give 10.05.
        assertEquals("10.05", ((TextView) head.findViewById(R.id.tv_dikou)).getText().toString());
        // The first history row after the total shows +5.
        assertEquals("+5", ((TextView) row(list, 1).findViewById(R.id.tv_num)).getText().toString());
    }
}
