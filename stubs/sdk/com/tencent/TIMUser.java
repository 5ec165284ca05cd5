package com.tencent;

/**
 * Stand-in for Tencent IM's TIMUser: the account that logs in; its identifier names it in groups
 * and as a message sender.
 */
public class TIMUser {

    String identifier;
    private String accountType;
    private String appIdAt3rd;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
        this.appIdAt3rd = appIdAt3rd;
    }
}
