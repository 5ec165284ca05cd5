// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMElemType: the kinds of message element this stand-in carries.
 */
public enum TIMElemType {
    Text
}
