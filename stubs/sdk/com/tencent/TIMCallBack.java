// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMCallBack: the outcome of a call that returns nothing.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
