// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMConversationType: a chat with one user or with a group.
 */
public enum TIMConversationType {
    C2C,
    Group
}
