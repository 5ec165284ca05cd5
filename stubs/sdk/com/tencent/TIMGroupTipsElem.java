// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMGroupTipsElem: a group event and the user who caused it.
 */
public class TIMGroupTipsElem {

    private final TIMGroupTipsType tipsType;
    private final String opUser;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, String opUser) {
        this.tipsType = tipsType;
        this.opUser = opUser;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getOpUser() {
        return opUser;
    }
}
