// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's user profile. This stand-in keeps no profiles, so the nickname of a
 * sender is always empty.
 */
public class TIMUserProfile {

    public String getNickName() {
        return "";
    }
}
