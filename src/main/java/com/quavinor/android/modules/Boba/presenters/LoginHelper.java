/*
 * Logs a user in to and out of the instant-messaging SDK and passes each result to a LoginView or
 * LogoutView. imLogin first installs a user status listener, whose forced-offline callback
 * broadcasts the offline_exit_live intent, and then starts an asynchronous login. imLogout starts
 * the logout and removes that listener. onDestroy may null both views before a callback arrives,
 * so each callback checks its view first.
 */
package com.quavinor.android.modules.Boba.presenters;

import android.content.Context;
import android.content.Intent;

import com.quavinor.android.modules.Boba.presenters.viewinface.LoginView;
import com.quavinor.android.modules.Boba.presenters.viewinface.LogoutView;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.myframework.utils.MyLog;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.TIMUserStatusListener;

/**
 * @Description : 实现IMSDK的登录、登出调用
 * @Other : 将IMSDK登录及用户状态监听器操作放到此类中
 */
public class LoginHelper extends Presenter {
    private static final String TAG = LoginHelper.class.getSimpleName();

    private Context mContext;
    private LoginView mLoginView;
    private LogoutView mLogoutView;

    public LoginHelper(Context context, LoginView loginView, LogoutView logoutView) {
        mContext = context;
        mLoginView = loginView;
        mLogoutView = logoutView;
    }

    /**
     * IM登录
     * @param identify 用户id
     * @param userSig 用户签名
     * @param accountType 账户类型
     * @param sdkAppId SDKAppId
     */
    public void imLogin(String identify, String userSig, String accountType, String sdkAppId) {

        TIMUser user = new TIMUser();
        user.setAccountType(accountType);
        user.setAppIdAt3rd(sdkAppId);
        user.setIdentifier(identify);

        //设置用户状态变更的监听对象
        final Context appContext = mContext.getApplicationContext();
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                MyLog.d(TAG + "onForceOffline -> entered!");
                appContext.sendBroadcast(new Intent("offline_exit_live"));
            }

            @Override
            public void onUserSigExpired() {
                // An expired signature is only logged; neither a view nor a broadcast is told of
                // it.
                MyLog.d(TAG + "onUserSigExpired->entered!");
            }
        });

        // The same sdkAppId string is set on the user and is also passed to login, after
        // FormatUtils.parseInt converts it to a number with 0 as its second argument.
        TIMManager.getInstance().login(FormatUtils.parseInt(sdkAppId,0), user, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                MyLog.d(TAG + "IMLogin fail ："+code+" msg "+desc);
                if (mLoginView!=null) mLoginView.loginFail();
            }

            @Override
            public void onSuccess() {
                MyLog.d(TAG+"keypath IMLogin succ !");
                //成功登录到IMSDK
                if (mLoginView!=null) mLoginView.loginSucc();
            }
        });
    }

    public void imLogout(){
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                MyLog.d(TAG + "IMLogout fail ："+code+" msg "+desc);
                if (mLogoutView!=null) mLogoutView.logoutFail();
            }
            @Override
            public void onSuccess() {
                MyLog.d(TAG + "IMLogout succ !");
                //成功登出im
                if (mLogoutView!=null) mLogoutView.logoutSucc();
            }
        });
        // This runs right after the logout request is issued, not in its callback, so
        // forced-offline events stop being broadcast whether or not the logout succeeds.
        TIMManager.getInstance().setUserStatusListener(null);
    }

    @Override
    public void onDestroy() {
        mLoginView = null;
        mLogoutView = null;
        mContext = null;
    }
}
