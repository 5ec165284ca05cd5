/*
 * Declares one no-argument callback, onTokenSuccess, for reporting a successful token refresh.
 */
package com.quavinor.android.modules.common;

/**
 * Token刷新成功之后的方法
 */
public interface RefreshTokenListener {

    public void onTokenSuccess();

}
