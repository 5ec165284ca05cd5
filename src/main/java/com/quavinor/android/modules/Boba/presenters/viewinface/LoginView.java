/*
 * View callbacks telling whether a login attempt succeeded or failed.
 */
package com.quavinor.android.modules.Boba.presenters.viewinface;

/**
 * 用户登录,登出的View
 */

public interface LoginView extends MvpView {
    void loginSucc();
    void loginFail();
}
