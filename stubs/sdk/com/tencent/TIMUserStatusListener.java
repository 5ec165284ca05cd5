// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMUserStatusListener: told when the login ends from outside. With the
 * in-process chat of this stand-in there is no other device or signature check, so neither comes.
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
