/*
 * Holds the PayStyle enum listing three payment channels.
 */
package com.quavinor.android.modules.Pay.pay;

public class PayUtils {

    public enum PayStyle {
        alipay, union, wechat;
    }
}
