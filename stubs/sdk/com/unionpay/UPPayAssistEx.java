// Stand-in for the UnionPay SDK (com.unionpay), written for this app.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for UnionPay's payment entry. No payment is ever made: startPay opens UPPayActivity for
 * a result, which closes at once and hands the caller's onActivityResult a "pay_result" of
 * "cancel".
 */
public class UPPayAssistEx {

    /** The request code the payment screen is started with. */
    private static final int REQUEST_CODE = 10;

    /** @return 0: the payment screen was started */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, UPPayActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
