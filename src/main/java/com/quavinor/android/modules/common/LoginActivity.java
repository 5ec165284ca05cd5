/*
 * Shows the login screen prefilled with the credentials the application object last saved, and
 * signs in either by username and password or by a WeChat authorization code. Both paths send
 * requests through RequestUtils with this activity as loading view and as Volley listener, so
 * every reply returns to onResponse. onResponse chains login, then user info, then a user point
 * request. The final reply posts an EventBus event chosen from the page extra and closes the
 * screen. progressDialog is shared state: showLoadingView creates it once, and the error, cancel
 * and failure paths dismiss it and null it.
 */
package com.quavinor.android.modules.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.wxapi.WXActionListener;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

/**
 * LoginActivity
 */
public class LoginActivity extends TitleBarActivity implements LoadingView,
        WXActionListener, Response.Listener<BaseResponse> {

    /**
     * The password watcher accepts lengths from charMinNum to charMaxNum inclusive, so 1 to 16
     * characters; the username watcher checks the password only against charMinNum.
     */
    private final int charMaxNum = 16; //限制输入的字数
    private final int charMinNum = 1;

    @Bind(R.id.mBtnLogin)
    Button mBtnLogin;
    @Bind(R.id.mEtUsername)
    public EditText mEtUsername;
    @Bind(R.id.mEtPassword)
    public EditText mEtPassword;
    @Bind(R.id.ivClose)
    ImageView ivClose;

    private ProgressDialog progressDialog;
    /**
     * The caller's page extra, -1 when absent; onResponse uses it to pick the event posted after
     * login, and register passes it on to RegisterActivity.
     */
    private int page;
    private String username;
    private String password;
    private BaseApplication app;
    /**
     * Set by a successful login reply and nulled on failure; the user info reply is acted on only
     * while it is non-null.
     */
    private LoginResponse loginResponse;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        // Pairs with setWxActionListener in loginWechatOnClick, which hands this activity to the
        // application object.
        BaseApplication.getInstance().clearWxActionListener(this);
        super.onDestroy();
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        app = BaseApplication.getInstance();
        page = getIntent().getIntExtra("page", -1);

        username = app.getUsername();
        password = app.getPassword();
        mEtUsername.setText(username);
        mEtPassword.setText(password);
        // Only the selected state is set here; the enabled state is left to the text watchers
        // below.
        if (StringUtil.isNull(username) || StringUtil.isNull(password)) {
            mBtnLogin.setSelected(false);
        } else {
            mBtnLogin.setSelected(true);
        }

        //设置用户名的监听事件
        mEtUsername.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // temp is the text seen in beforeTextChanged, so this requires a non-empty
                // username and a password of at least one character; clearing the username
                // disables the button.
                if (temp.length() > 0 && StringUtil.getInput(mEtPassword).length() >= charMinNum) {
                    setBtnLoginEnable(true);
                } else {
                    setBtnLoginEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: a 17-character password disables the button even when a username is
                // present, while 16 characters enables it.
                if (temp.length() >= charMinNum && temp.length() <= charMaxNum && StringUtil.getInput(mEtUsername).length() > 0) {
                    setBtnLoginEnable(true);
                } else {
                    setBtnLoginEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The extra defaults to true, so only callers of start(Activity, false) skip the slide-up
        // entry animation.
        boolean isAnim = getIntent().getBooleanExtra("isAnim", true); //是否使用进入动画效果
        if (isAnim) overridePendingTransition(R.anim.push_up_in, 0);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        finish();
        // Runs after finish so the screen leaves with push_up_out, mirroring the entry in onStart;
        // back, close and the final login reply all exit this way.
        overridePendingTransition(0, R.anim.push_up_out);
    }


    /**
     * Keeps the selected and enabled states of the button in step.
     */
    public void setBtnLoginEnable(Boolean bool) {
        mBtnLogin.setSelected(bool);
        mBtnLogin.setEnabled(bool);
    }

    /**
     * Stores the current field text into username and password, which onResponse later saves; if
     * either is empty it returns false and login sends nothing.
     */
    private boolean checkInput() {
        //get输入的用户名密码
        username = StringUtil.getInput(mEtUsername);
        password = StringUtil.getInput(mEtPassword);

        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    @OnClick(R.id.mBtnLogin)
    public void login(View view) {
        if (checkInput()) {
            // Passing this twice makes the activity both the loading view and the reply listener
            // for the request.
            RequestUtils.login(username, password, this, this);
        }
    }

    @OnClick(R.id.ivWechat)
    public void loginWechatOnClick(View view) {
        //调用微信登录
        app.setWxActionListener(this);
        // The request carries the userinfo scope and a fixed state value; the authorization code
        // comes back through onComplete on the listener registered just before.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        BaseApplication.api.sendReq(req);
    }

    /**
     * Username and password are cleared, so a successful reply on this path saves no password;
     * wechatLogin exchanges the code, and its reply follows the same onResponse chain.
     */
    @Override
    public void onComplete(String code) {
        /**
         * 用于本地缓存用户名和密码
         */
        username = null;
        password = null;
        RequestUtils.wechatLogin(code, this, this);
    }

    /**
     * Authorization errors and cancels only close a dialog if one is showing; the activity stays
     * open.
     */
    @Override
    public void onError() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @OnClick(R.id.ivClose)
    public void closeLogin(View view) {
        finishActivity();
    }

    @OnClick(R.id.mBtnRegister)
    public void register(View view) {
        // Finishes before starting RegisterActivity and passes page along.
        finish();
        RegisterActivity.start(this, page);
    }

    @OnClick(R.id.tvForget)
    public void forgetPassword(View view) {
        finish();
        ForgetPassword.start(this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // LoginResponse and UserInfoResponse are tested first, so the last branch catches any
        // other reply type; in this chain that is the reply that follows the user point request.
        if (response instanceof LoginResponse) {
            loginResponse = (LoginResponse) response;
            if (loginResponse != null && loginResponse.isSuccess()) {
                app.setLoginResponse(loginResponse);
                app.setLoginTime();
                // On the WeChat path onComplete set both values to null, so nulls are saved here.
                app.saveUser(username, password);
                RequestUtils.userInfo(this, this);
            } else {
                loginResponse = null;
                MyToast.showBottom(response.getMsg());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } else if (response instanceof UserInfoResponse) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) response;
            if (userInfoResponse != null) {
                if (response.isSuccess()) {
                    // A user info reply is ignored unless a login reply succeeded first.
                    if (loginResponse != null) {
                        app.setUserInfo(userInfoResponse);
                        RequestUtils.userPoint(3, this, this);
                    }
                } else {
                    //错误提示
                    if (response.getCode() == 200401) {
                        MyToast.showBottom(response.getMsg());
                    } else {
                        MyToast.showBottom(UIUtiles.getString(R.string.userInfo_error_msg));
                    }
                    // A failed user info fetch undoes the login; code 200401 shows the server
                    // message, and any other code shows a fixed string.
                    app.logout();
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } else if (response instanceof BaseResponse) {
            // Pages 1 and 3 post a bare Integer, while any other value, including the -1 default,
            // posts a LoginEvent carrying the page, so subscribers must handle both types.
            if (page == 1) {
                EventBus.getDefault().post(1);
            } else if (page == 3) {
                EventBus.getDefault().post(3);
            } else {
                EventBus.getDefault().post(new LoginEvent(page));
            }
            progressDialog.dismiss();
            progressDialog = null;
            finishActivity();
        }
    }

    @Override
    public void showLoadingView() {
        // The null guard makes repeated calls during the chained requests reuse one dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "\u6b63\u5728\u767b\u5f55", false);
        }
    }

    /**
     * Does nothing, so the dialog stays visible across the chained requests until onResponse or
     * errorLoadingView closes it.
     */
    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Without extras, page is -1 and the entry animation is on.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, LoginActivity.class);
        from.startActivity(intent);
    }

    /**
     * position becomes the page extra that later selects the posted event.
     */
    public static void start(Activity from, int position) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.putExtra("page", position);
        from.startActivity(intent);
    }

    public static void start(Activity from, boolean isAnim) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.putExtra("isAnim", isAnim);
        from.startActivity(intent);
    }

}
