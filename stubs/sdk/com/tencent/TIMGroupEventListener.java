// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMGroupEventListener: receives group tips such as a member joining.
 */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
