// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMUser: the account that logs in; its identifier names it in groups
 * and as a message sender.
 */
public class TIMUser {

    String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /** Account type and app id matter to no one in the in-process chat. */
    public void setAccountType(String accountType) {
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
    }
}
