package com.tencent;

/**
 * Stand-in for Tencent IM's TIMConversationType: a chat with one user or with a group.
 */
public enum TIMConversationType {
    C2C,
    Group
}
