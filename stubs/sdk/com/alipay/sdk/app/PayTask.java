// Stand-in for the Alipay SDK (com.alipay.sdk), written for this app.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask. There is no Alipay here, so no payment is ever made: pay() answers
 * at once with the result string of a cancelled payment, in Alipay's
 * "resultStatus={...};memo={...};result={...}" form with resultStatus 6001, and no account is
 * found.
 */
public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={支付已取消};result={}";

    public PayTask(Activity activity) {
    }

    /** @return the payment result string; always a cancelled payment */
    public String pay(String orderInfo, boolean showLoading) {
        return CANCELLED;
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
