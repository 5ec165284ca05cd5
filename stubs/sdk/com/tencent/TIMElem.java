// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMElem: one part of a message.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
