/*
 * Runs the phone registration screen. Watchers on the phone, code and password fields switch the
 * code and register buttons on and off, and an image question dialog gates the SMS code request.
 * One onResponse handles every network reply and tells them apart by response type, while flag
 * records which request was just sent so showLoadingView can pick its text. The order is fixed: a
 * code request must succeed, setting isVerify, before register sends anything. A register success
 * stores the login and requests user info, which then requests user points, and the final reply
 * closes the screen.
 */
package com.quavinor.android.modules.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.WebView.BaseWebViewActivity;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.RegisterResponse;
import com.quavinor.android.modules.bean.UserInfoResponse;
import com.quavinor.android.modules.bean.VerifyCodeResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.ProgressDialogAlertEditImg;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 注册
 * <p/>
 */
public class RegisterActivity extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView {

    private BaseApplication app;

    /**
     * 注册界面按钮
     */
    @Bind(R.id.mBtnRegister)
    Button mBtnRegister;
    /**
     * 获取短信验证按钮
     */
    @Bind(R.id.mTvVerifyCode)
    TextView mTvVerifyCode;
    /**
     * 显示「密码」按钮
     */
    @Bind(R.id.cbIshide)
    CheckBox cbIshide;
    /**
     * 注册界面的手机号码
     */
    @Bind(R.id.mEtUsername)
    EditText mEtUsername;
    /**
     * 注册界面的密码
     */
    @Bind(R.id.mEtPassword)
    EditText mEtPassword;
    @Bind(R.id.mEtVerifyCode)
    public EditText mEtVerifyCode;

    /**
     * 标志位：是否已经验证成功
     */
    private boolean isVerify = false;
    /**
     * True while a code countdown runs. Both paths in the phone watcher that would re-enable the
     * code button check it first, so typing cannot unlock the button mid-countdown.
     */
    private boolean isCountering = false;

    /**
     * Values for flag. They only need to differ so showLoadingView can tell the two requests
     * apart.
     */
    public static final int VERIFY = 838;
    public static final int REGISTER = 839;
    private int flag;
    private String username;
    private String verifyCode;
    private String password;
    private LoginResponse loginResponse;
    /**
     * Read from the intent in afterInject, and -1 when the extra is absent. After a successful
     * registration it picks which event is posted on the EventBus.
     */
    private int page;
    private ProgressDialog progressDialog;
    /**
     * Each successful code request adds one Counter, and the list is kept so onDestroy can reach
     * all of them.
     */
    private List<Counter> counterList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        app = BaseApplication.getInstance();
        page = getIntent().getIntExtra("page", -1);
        // 手机号码输入的控制
        mEtUsername.addTextChangedListener(new TextWatcher() {
            // Phone numbers are capped at 11 characters, the same length at which the code button
            // is enabled.
            private final int charMaxNum = 11;
            private CharSequence temp;//临时字符串
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read before any deletion, so the cursor position from before
                // the trim is available afterwards.
                editStart = mEtUsername.getSelectionStart();
                editEnd = mEtUsername.getSelectionEnd();
                //监听输入长度
                if (temp.length() > charMaxNum) {
                    // Over the limit: drop the excess from just before the cursor to the
                    // selection end. For example, a 12th digit typed at the end, with the cursor
                    // at 12, removes index 11.
                    int excess = temp.length() - charMaxNum;
                    s.delete(editStart - excess, editEnd);
                    if (!isCountering) {
                        setBtnVerifyEnable(true);
                    }
                    int tempSelection = editStart;
                    // setText fires this watcher again on the trimmed text.
                    mEtUsername.setText(s);
                    mEtUsername.setSelection(tempSelection);
                } else if (temp.length() == charMaxNum) {
                    // At exactly 11 characters the number is cached in username, and the code
                    // button unlocks unless a countdown is running.
                    username = temp.toString();
                    if (!isCountering) {
                        setBtnVerifyEnable(true);
                    }
                  /*
                  判断验证码输入长度是否大于0，
                  大于0则设置注册按钮可以使用*/
                    if (!(mEtVerifyCode.getText().toString().trim().length() > 0)) {
                        return;
                    }
                    setBtnLoginEnable(true);
                } else if (temp.length() < charMaxNum) {
                    // Any shorter number locks both buttons, even during a countdown.
                    setBtnVerifyEnable(false);
                    setBtnLoginEnable(false);
                }
            }
        });

        //验证码输入状态监听
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            private final int charMinNum = 1;
            private CharSequence temp;//临时字符串

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied code field disables the register button.
                if (temp.length() < charMinNum) {
                    setBtnLoginEnable(false);
                } else {
                    // A non-empty code unlocks register only when the phone is valid and the
                    // password is filled. checkPhoneInput also toasts on each such edit while the
                    // phone is invalid. This branch never locks the button.
                    if (checkPhoneInput() && !StringUtil.isNull(mEtVerifyCode) && !StringUtil.isNull(mEtPassword)) {
                        setBtnLoginEnable(true);
                    }
                }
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
                // Unlike the code watcher, this one recomputes on every change and locks register
                // when any of the three conditions fails.
                if (checkPhoneInput() && !StringUtil.isNull(mEtVerifyCode) && !StringUtil.isNull(mEtPassword)) {
                    setBtnLoginEnable(true);
                } else {
                    setBtnLoginEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //显示「密码」按钮状态监听
        cbIshide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UIUtil.showPassWord(mEtPassword);
                } else {
                    UIUtil.hidePassWord(mEtPassword);
                }
                // Places the cursor at the end of the current password text after its visibility
                // changes.
                mEtPassword.setSelection(StringUtil.getInput(mEtPassword).length());
            }
        });

    }

    /**
     * Sets both selected and enabled on the register button, so its selected look matches whether
     * it accepts clicks.
     */
    public void setBtnLoginEnable(Boolean can) {
        mBtnRegister.setSelected(can);
        mBtnRegister.setEnabled(can);
    }

    /**
     * Colors the code button white when it is enabled and with the hint color when it is disabled,
     * alongside the enabled state.
     */
    public void setBtnVerifyEnable(Boolean can) {
        if (can) {
            mTvVerifyCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTvVerifyCode.setTextColor(getResources().getColor(R.color.hint_color));
        }
        mTvVerifyCode.setEnabled(can);
    }

    /**
     * Reads the phone field into username as a side effect, so later requests use the latest text.
     * Shows an error toast when the number fails StringUtil.checkPhone.
     */
    private boolean checkPhoneInput() {
        username = StringUtil.getInput(mEtUsername);
        boolean ret = StringUtil.checkPhone(username);
        if (!ret) {
            MyToast.errorBottom(getString(R.string.cellphone_invalid));
        }
        return ret;
    }

    /**
     * Desc: 点击按钮，请求验证码
     */
    @OnClick(R.id.mTvVerifyCode)
    public void getVerifyCode(View view) {
        // An invalid number stops here, and checkPhoneInput has already shown the error and
        // refreshed username.
        if (!checkPhoneInput()) {
            return;
        }
        showAnswerDialog();
    }

    //显示输入答案的对话框
    public void showAnswerDialog() {
        // The dialog loads its picture from the mobileYzm URL with the phone number as parameter
        // m. Whether that URL already contains ? is passed to buildGetParam.
        String url = RequestUtils.mobileYzm();
        Map<String, Object> map = new HashMap<>();
        map.put("m", username);

        final ProgressDialogAlertEditImg editImg = new ProgressDialogAlertEditImg(this,
                "请输入下图中问题的答案", url, HttpUtil.buildGetParam(map, url.contains("?")), UIUtil.Dp2Px(40),
                "请输入答案", "", true, UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.dialog_confirm));
        editImg.setClickListener(new ProgressDialogAlertEditImg.ClickListenerInterface() {
            @Override
            public void doLeft() {
                editImg.dismiss();
            }

            @Override
            public void doRight() {
                // An empty answer keeps the dialog open. Otherwise flag is set before the request
                // so showLoadingView shows the code text, and the dialog closes.
                if (StringUtil.isNull(editImg.getContent())) {
                    MyToast.showBottom("请输入答案");
                } else {
                    flag = VERIFY;
                    RequestUtils.sendVerifyCodeReg(username, editImg.getContent(), RegisterActivity.this, RegisterActivity.this);
                    editImg.dismiss();
                }
            }
        });
        editImg.show();
    }

    @OnClick(R.id.mBtnRegister)
    public void register() {
        if (!checkPhoneInput() || StringUtil.isNull(mEtVerifyCode) || StringUtil.isNull(mEtPassword)) {
            return;
        }
        // Filled fields are not enough: only a successful code reply sets isVerify, so a user who
        // typed a code without requesting one is told to get one.
        if (!isVerify) {
            MyToast.showBottom("请获取验证码");
        } else {
            // flag is set before the request so showLoadingView shows the registering text.
            // password is kept so saveUser can store it once the reply arrives.
            this.flag = REGISTER;
            verifyCode = StringUtil.getInput(mEtVerifyCode);
            password = StringUtil.getInput(mEtPassword);
            RequestUtils.register(username, password, username, verifyCode, this, this);
        }

    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @OnClick(R.id.ivClose)
    public void close(View view) {
        finishActivity();
    }

    @OnClick(R.id.tvLogin)
    public void login(View view) {
        // This screen finishes with its slide-right animation, and LoginActivity opens in its
        // place.
        finishActivityToLogin();
        LoginActivity.start(this, false);
    }

    @OnClick(R.id.mTvXieyi)
    public void userProtocol(View v) {
        BaseWebViewActivity.start(this, StringUtil.getString(R.string.customerProtocol), RequestUtils.CUSTOMER_PROTOCOL_URL);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            // Subtypes are checked before the final BaseResponse branch, so that branch receives
            // every other reply type.
            if (response instanceof RegisterResponse) {
                RegisterResponse registerResponse = (RegisterResponse) response;
                if (response.isSuccess()) {
                    // A successful register reply carries the login data. It is stored together
                    // with the login time and the typed credentials, then user info is requested.
                    // A success that carries no data goes no further.
                    loginResponse = registerResponse.getData();
                    if (loginResponse != null) {
                        app.setLoginResponse(loginResponse);
                        app.setLoginTime();
                        app.saveUser(username, password);
                        RequestUtils.userInfo(this, null);
                    }
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            } else if (response instanceof UserInfoResponse) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) response;
                if (response.isSuccess()) {
                    // User info is kept only if this screen's registration produced loginResponse,
                    // and then points are requested with argument 3. A failed info reply logs out
                    // the login that was just stored.
                    if (loginResponse != null) {
                        app.setUserInfo(userInfoResponse);
                        RequestUtils.userPoint(3, this, null);
                    }
                } else {
                    app.logout();
                    MyToast.showBottom(UIUtiles.getString(R.string.userInfo_error_msg));
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } else if (response instanceof VerifyCodeResponse) {
                if (response.isSuccess()) {
                    isVerify = true;
                    // A successful code reply marks the phone as verified and starts a countdown
                    // built with 60 * 1000. The label shows 60 minus currentCount, so a count of
                    // 15 reads 重新获取(45), and the button unlocks again when the countdown ends.
                    counterList.add(new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            isCountering = true;
                            mTvVerifyCode.setText("重新获取(" + (60 - currentCount) + ")");
                            setBtnVerifyEnable(false);
                        }

                        @Override
                        public void onCountOver() {
                            isCountering = false;
                            mTvVerifyCode.setText("重新获取");
                            setBtnVerifyEnable(true);
                        }
                    }));
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            } else if (response instanceof BaseResponse) {
                // Any other reply ends the chain. page 1 and page 3 post those plain integers, and
                // any other value, including -1 when no extra was given, posts a LoginEvent
                // carrying page. The dialog then closes and the screen finishes.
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
        } else {
            if (response instanceof RegisterResponse) {
            } else if (response instanceof UserInfoResponse) {
                app.logout();
            }
        }
    }

    @Override
    public void showLoadingView() {
        // Chooses the dialog text from the flag set before each request. Any other flag value
        // leaves progressDialog as it was.
        switch (flag) {
            case VERIFY:
                progressDialog = ProgressDialog.show(this, "正在获取验证码", true);
                break;
            case REGISTER:
                progressDialog = ProgressDialog.show(this, "正在注册...", true);
                break;
        }
    }

    @Override
    public void hideLoadingView() {
        progressDialog.dismiss();
    }

    @Override
    public void errorLoadingView() {
        progressDialog.dismiss();
    }

    /**
     * Closes with the push-up exit animation. Back, the close icon and the end of registration all
     * use it.
     */
    private void finishActivity() {
        this.finish();
        overridePendingTransition(0, R.anim.push_up_out);
    }

    private void finishActivityToLogin() {
        this.finish();
        overridePendingTransition(0, R.anim.move_right_out);

    }

    /**
     * page travels as the intent extra that afterInject reads.
     */
    public static void start(Context mContext, int page) {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.putExtra("page", page);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any countdown still running, so its callbacks do not update the label
        // or buttons after the activity is destroyed.
        if (counterList != null && counterList.size() > 0) {
            for (int i = 0; i < counterList.size(); i++) {
                Counter counter = counterList.get(i);
                counter.cancel();
            }
        }
    }
}
