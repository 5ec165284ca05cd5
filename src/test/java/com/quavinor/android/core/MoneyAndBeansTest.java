package com.quavinor.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.CartListResponse;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.OrderListResponse;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.utils.CartListUtils;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules that the jobs rest on in the money helpers, the formatting helpers and the beans that
 * fastjson fills from the shop server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyAndBeansTest {

    /** Amounts show two decimals, rounded half up as written, never in exponent form. */
    @Test
    public void amountsShowTwoDecimalsRoundedHalfUp() {
        assertEquals("2.68", MathUtils.getTwoDecimal(2.675));
        assertEquals("3.00", MathUtils.getTwoDecimal(3));
        assertEquals("0.30", MathUtils.getTwoDecimal(0.1 + 0.2));
        assertEquals("12345678.90", MathUtils.getTwoDecimal(12345678.9));
        assertEquals("12.35", MathUtils.getTwoDecimal(" 12.345 "));
        assertEquals("0.00", MathUtils.getTwoDecimal(""));
    }

    /** The cart adds its selected lines' rounded totals exactly and counts the lines. */
    @Test
    public void cartSumIsExact() {
        List<CartListResponse.DataEntity> lines = new ArrayList<>();
        for (double total : new double[] {0.1, 0.2, 1.005}) {
            CartListResponse.DataEntity line = new CartListResponse.DataEntity();
            line.setTotal(total);
            line.setSelected(true);
            lines.add(line);
        }
        assertArrayEquals(new String[] {"3", "1.31"}, CartListUtils.getShoppingCount(lines));
    }

    /** A list stops loading more when the reply's page is its last. */
    @Test
    public void pagedReplyTellsWhetherMorePagesFollow() {
        String page = "{\"success\":true,\"msg\":\"操作成功\",\"code\":200000,\"data\":{\"pageNo\":%d,\"pageSize\":10,"
                + "\"totalRecord\":11,\"totalPage\":2,\"results\":[{\"orderId\":7,\"status\":1,\"total\":12.5,"
                + "\"products\":[{\"id\":3,\"name\":\"青瓷茶杯\",\"price\":45.0}]}]}}";
        OrderListResponse first = JSON.parseObject(String.format(page, 1), OrderListResponse.class);
        assertTrue(first.getData().hasNextPage());
        assertEquals("青瓷茶杯", first.getData().getResults().get(0).getProducts().get(0).getName());
        assertFalse(JSON.parseObject(String.format(page, 2), OrderListResponse.class).getData().hasNextPage());
    }

    /** The store's "y"/"n" flags as the store screen reads them. */
    @Test
    public void storeFlagsReadYAsTrue() {
        StoreResponse store = JSON.parseObject("{\"success\":true,\"data\":{\"id\":\"1\",\"isHasCoupon\":\"y\","
                + "\"isReceived\":\"n\",\"needAtten\":\"n\"}}", StoreResponse.class);
        assertTrue(store.getData().isIsHasCoupon());
        assertFalse(store.getData().isIsReceived());
        // needing no follow means followed already
        assertTrue(store.getData().isIsCollect());
    }

    /** The login reply, with its underscored keys, is saved and read back as a restart reads it. */
    @Test
    public void loginIsSavedAndReadBack() {
        BaseApplication app = BaseApplication.getInstance();
        app.setLoginResponse(JSON.parseObject("{\"success\":true,\"msg\":\"登录成功\",\"code\":200000,"
                + "\"access_token\":\"a1b2\",\"token_type\":\"Bearer\",\"expires_in\":7200}", LoginResponse.class));
        LoginResponse saved = app.getUserInfoFromPreference();
        assertEquals("a1b2", saved.getAccess_token());
        assertEquals("Bearer", saved.getToken_type());
        assertEquals(7200, saved.getExpires_in());
    }

    /** Numbers the server sends as text fall back to a default; names, dates and pairs as shown. */
    @Test
    public void formatRules() {
        assertEquals(3, FormatUtils.parseInt("3", 1));
        assertEquals(1, FormatUtils.parseInt(null, 1));
        assertEquals(0, FormatUtils.parseInt("2.5", 0));
        assertEquals(0.0, FormatUtils.parseDouble("x", 0), 0);
        assertEquals("湖畔茶舍北山店龙...", FormatUtils.replaceEllips("湖畔茶舍北山店龙井分店", 8));
        assertEquals("湖畔茶舍", FormatUtils.replaceEllips("湖畔茶舍", 8));
        assertEquals("2016.05.01—2016.06.01", FormatUtils.strDate("2016-05-01 00:00:00", "2016-06-01 23:59:59"));
        assertArrayEquals(new String[] {"颜色", "红"}, FormatUtils.split(FormatUtils.replaceKeyValue("{\"颜色\":\"红\"}"), ":"));
    }
}
