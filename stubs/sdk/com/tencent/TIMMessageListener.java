// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

import java.util.List;

/**
 * Stand-in for Tencent IM's TIMMessageListener: receives new messages; returning true keeps them
 * from the listeners registered after this one.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
