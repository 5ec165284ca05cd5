/*
 * View callbacks telling whether a logout attempt succeeded or failed.
 */
package com.quavinor.android.modules.Boba.presenters.viewinface;

/**
 * 用户登录,登出的View
 */

public interface LogoutView extends MvpView {
    void logoutSucc();
    void logoutFail();
}
