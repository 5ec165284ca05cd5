package com.quavinor.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.modules.Order.activity.ConfirmOrder;
import com.quavinor.android.modules.Pay.pay.MyPaySuccess;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.wxapi.WXPayEntryActivity;
import com.quavinor.server.ShopServer;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.unionpay.UPPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The payment screen after an order: each method asks the server for its sign or prepay order,
 * the payment stand-ins answer unpaid and the screen tells so; an order paid whole by points
 * ends on the payment result screen.
 */
public class PayTest extends CartTestCase {

    /** Alipay: the signed order goes to the SDK, which answers cancelled; a paid order gets no sign. */
    @Test
    public void alipay() {
        PayActivity pay = payScreen();
        pay.findViewById(R.id.ll_alipay).performClick();
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(0, ConfirmOrderTest.lastOrder().getIntValue("status"));

        ConfirmOrderTest.lastOrder().getJSONArray("products").getJSONObject(0).put("status", 1);
        pay.findViewById(R.id.ll_alipay).performClick();
        settle();
        assertEquals("订单已支付", toast());

        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_giveup).performClick();
        next(pay, MyOrder.class);
        assertTrue(pay.isFinishing());
    }

    /** WeChat: the prepay order is sent to WeChat, whose answers WXPayEntryActivity relays. */
    @Test
    public void wechat() {
        PayActivity pay = payScreen();
        pay.findViewById(R.id.ll_wechatPay).performClick();
        settle();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(payResp(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付取消", toast());
        assertTrue(entry.isFinishing());

        // A success WeChat reports is checked with the server, which knows the order unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(payResp(BaseResp.ErrCode.ERR_OK));
        settle();
        assertEquals("订单尚未支付", toast());
        assertTrue(!pay.isFinishing());
    }

    /** UnionPay: the transaction number is fetched and the payment plugin answers cancelled. */
    @Test
    public void unionPay() {
        PayActivity pay = payScreen();
        pay.findViewById(R.id.ll_yinglianPay).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent plugin = shadowOf(pay).getNextStartedActivityForResult().intent;
        UPPayActivity union = Robolectric.buildActivity(UPPayActivity.class, plugin).setup().get();
        shadowOf(pay).receiveResult(plugin, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals("支付取消", toast());
        assertEquals(0, ConfirmOrderTest.lastOrder().getIntValue("status"));
    }

    /** An order that points pay whole needs no payment method: it is paid and the result shown. */
    @Test
    public void pointsPayTheWholeOrder() {
        JSONObject user = ShopServer.data().getJSONArray("users").getJSONObject(0);
        user.put("points", 10000);
        line("9001", "103", "1031", 1);
        ConfirmOrder confirm = confirm(cartTab());
        assertEquals("0", text(confirm.findViewById(R.id.llfoot), R.id.tv_price1));
        int points = user.getIntValue("points");
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        MyPaySuccess success = next(confirm, MyPaySuccess.class);
        assertEquals("支付成功", text(success, R.id.tv_title));
        assertEquals("y", ConfirmOrderTest.lastOrder().getString("paid"));
        assertEquals(points - 7900, user.getIntValue("points"));
        success.findViewById(R.id.tv_showOrder).performClick();
        next(success, MyOrder.class);
    }

    /** Orders a product of the cart and opens the payment screen for it. */
    private static PayActivity payScreen() {
        line("9001", "101", "1011", 1);
        ConfirmOrder confirm = confirm(cartTab());
        confirm.findViewById(R.id.confirm).performClick();
        settle();
        PayActivity pay = next(confirm, PayActivity.class);
        assertEquals("130.95元", text(pay, R.id.tv_amount));
        return pay;
    }

    /** WeChat's answer to a payment request (type 5). */
    private static BaseResp payResp(int errCode) {
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 5;
            }
        };
        resp.errCode = errCode;
        return resp;
    }
}
