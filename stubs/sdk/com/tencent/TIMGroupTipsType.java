package com.tencent;

/**
 * Stand-in for Tencent IM's TIMGroupTipsType: the group events this stand-in reports.
 */
public enum TIMGroupTipsType {
    Join
}
