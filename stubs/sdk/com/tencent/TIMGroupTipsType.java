// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMGroupTipsType: the group events this stand-in reports.
 */
public enum TIMGroupTipsType {
    Join
}
