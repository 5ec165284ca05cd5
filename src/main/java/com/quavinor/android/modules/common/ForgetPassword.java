/*
 * Runs the password-reset screen for an 11-digit phone number. Text watchers on the number, code
 * and password fields turn the code link and submit button on or off as the input changes. Tapping
 * the code link checks the number and opens a question dialog; confirming it requests a code. A
 * successful code response sets isVerify and starts a 60-second countdown that keeps the link
 * disabled. Submit sends the reset only after that; the shared flag picks the loading message, and
 * a successful reset saves the user and returns to login.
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
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.VerifyCodeResponse;
import com.quavinor.android.modules.common.fragments.TitleBar;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgetPassword extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView, TitleBar.OnBackClickListener {

    @Bind(R.id.mEtUsername)
    EditText mEtUsername;
    @Bind(R.id.mEtVerifyCode)
    EditText mEtVerifyCode;
    @Bind(R.id.mTvVerifyCode)
    TextView mTvVerifyCode;
    @Bind(R.id.mEtPassword)
    EditText mEtPassword;
    @Bind(R.id.cbIshide)
    CheckBox cbIshide;
    @Bind(R.id.mBtnSubmit)
    Button mBtnSubmit;

    /**
     * Filled from the inputs just before requests; password is kept so onResponse can save it
     * after a successful reset.
     */
    private String username;
    private String verifyCode;
    private String password;


    /**
     * Becomes true only after a successful code response, and submit refuses to send the reset
     * until then.
     */
    private boolean isVerify = false;
    /**
     * True while a countdown is running, so the phone watcher does not re-enable the code link
     * mid-countdown.
     */
    private boolean isCountering = false;
    /**
     * Each successful code request adds a new Counter here so onDestroy can cancel every one of
     * them.
     */
    private List<Counter> counterList = new ArrayList<>();

    public static final int VERIFY = 838;
    public static final int REGISTER = 839;
    /**
     * Holds VERIFY or REGISTER for the request now in flight; showLoadingView reads it to choose
     * its message.
     */
    private int flag;
    private ProgressDialog progressDialog;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_password;
    }


    @Override
    protected void afterInject(Bundle savedInstanceState) {

        setTitle(UIUtiles.getString(R.string.find_password));

        //手机号码
        mEtUsername
                .addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;
                    private int editStart;
                    private int editEnd;
                    private final int charMaxNum = 11;

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                        temp = s;
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }

                    public void afterTextChanged(Editable s) {

                        editStart = mEtUsername.getSelectionStart();
                        editEnd = mEtUsername.getSelectionEnd();
                        if (temp.length() > charMaxNum) {
                            // Removes the excess just before the cursor, so what was typed or
                            // pasted past the limit is dropped. For example, a 12th digit typed at
                            // the end gives delete(11, 12) and leaves 11 digits.
                            int excess = temp.length() - charMaxNum;
                            s.delete(editStart - excess, editEnd);
                            // After trimming, the number is full-length again, so the code link
                            // comes back unless a countdown owns it.
                            if (isCountering == false) {
                                setBtnVerifyEnable(true);
                            }
                            int tempSelection = editStart;
                            // setText runs the text watchers again; with 11 characters left, that
                            // pass takes the exact-length branch.
                            mEtUsername.setText(s);
                            mEtUsername.setSelection(tempSelection);
                        } else if (temp.length() == 11) {
                            username = temp.toString();
                            if (isCountering == false) {
                                setBtnVerifyEnable(true);
                            }
                            // Submit is enabled only once a verification code and a password of at
                            // least 6 characters have also been typed.
                            if (mEtVerifyCode.getText().toString().trim().length() > 0
                                    && StringUtil.getInput(mEtPassword).length() >= 6) {
                                setBtnLoginEnable(true);
                            }
                        } else if (temp.length() < 11) {
                            setBtnVerifyEnable(false);
                            setBtnLoginEnable(false);
                        }

                    }
                });

        //验证码
        mEtVerifyCode
                .addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;
                    private final int charMinNum = 1;

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                        temp = s;
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        // An empty code always disables submit. Otherwise submit is enabled only
                        // when every check passes, and the button is otherwise left as it was.
                        // checkPhoneInput may show an error toast while typing here.
                        if (temp.length() < charMinNum) {
                            setBtnLoginEnable(false);
                        } else if (checkPhoneInput() && !StringUtil.isNull(mEtVerifyCode) && !StringUtil.isNull(mEtPassword)
                                && StringUtil.getInput(mEtPassword).length() >= 6) {
                            setBtnLoginEnable(true);
                        }
                    }
                });

        //密码
        mEtPassword
                .addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;
                    private int editStart;
                    private int editEnd;
                    private final int charMinNum = 6;
                    private final int charMaxNum = 16;

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                        temp = s;
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        editStart = mEtPassword.getSelectionStart();
                        editEnd = mEtPassword.getSelectionEnd();
                        // Passwords are capped at 16 characters with the same cut-before-cursor
                        // trimming as the phone field. Below 6 characters submit is disabled, and
                        // above that it depends on a valid number and a non-empty code.
                        if (temp.length() > charMaxNum) {
                            int excess = temp.length() - charMaxNum;
                            s.delete(editStart - excess, editEnd);

                            int tempSelection = editStart;
                            mEtPassword.setText(s);
                            mEtPassword.setSelection(tempSelection);
                        } else if (temp.length() < charMinNum) {
                            setBtnLoginEnable(false);
                        } else if (checkPhoneInput() && !StringUtil.isNull(mEtVerifyCode) && !StringUtil.isNull(mEtPassword)) {
                            setBtnLoginEnable(true);
                        } else {
                            setBtnLoginEnable(false);
                        }
                    }
                });
        cbIshide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UIUtil.showPassWord(mEtPassword);
                } else {
                    UIUtil.hidePassWord(mEtPassword);
                }
                // Moves the cursor to the end of the password after the visibility change.
                mEtPassword.setSelection(StringUtil.getInput(mEtPassword).length());
            }
        });
    }


    /**
     * Sets selected and enabled together so any selected-state styling of the button follows
     * whether it can be pressed.
     */
    public void setBtnLoginEnable(Boolean bool) {
        mBtnSubmit.setSelected(bool);
        mBtnSubmit.setEnabled(bool);
    }

    /**
     * Greys the code link with the hint colour when disabled and uses the title colour when
     * enabled.
     */
    public void setBtnVerifyEnable(Boolean bool) {
        if (bool) {
            mTvVerifyCode.setTextColor(getResources().getColor(R.color.titleBlack));
        } else {
            mTvVerifyCode.setTextColor(getResources().getColor(R.color.hint_color));
        }
        mTvVerifyCode.setEnabled(bool);
    }

    /**
     * 检查输入
     */
    private boolean checkPhoneInput() {
        username = StringUtil.getInput(mEtUsername);
        boolean isValid = StringUtil.checkPhone(username);
        if (!isValid) {
            MyToast.errorBottom(getString(R.string.cellphone_invalid));
        }
        return isValid;
    }

    @OnClick(R.id.mTvVerifyCode)
    public void getVerifyCode(View view) {
        // The question dialog opens only for a number that passes the phone check.
        if (checkPhoneInput()) {
            showAnswerDialog();
        }
    }

    @OnClick(R.id.mBtnSubmit)
    public void submit(View view) {
        // Needs a valid number and non-empty code and password. It also needs isVerify, which only
        // a successful code response sets.
        if (checkPhoneInput() && !StringUtil.isNull(mEtVerifyCode) && !StringUtil.isNull(mEtPassword)) {
            if (!isVerify) {
                MyToast.showBottom("请获取验证码");
            } else {
                // flag is set before the request so the loading view it triggers shows the saving
                // message.
                flag = REGISTER;
                verifyCode = StringUtil.getInput(mEtVerifyCode);
                password = StringUtil.getInput(mEtPassword);
                RequestUtils.resetpwd(username, verifyCode, password, this, this);
            }
        }
    }

    /**
     * Builds a dialog with the code endpoint and a query holding the mobile number. Whether the
     * URL already has a '?' is passed along with it.
     */
    public void showAnswerDialog( ) {
        String url = RequestUtils.mobileYzmForget();
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", username);
        final ProgressDialogAlertEditImg editImg = new ProgressDialogAlertEditImg(ForgetPassword.this, "请输入下图中问题的答案", url, HttpUtil.buildGetParam(data, url.contains("?")), UIUtil.Dp2Px(40.0F), "请输入答案", "", true, UIUtiles.getString(R.string.dialog_cancel), UIUtiles.getString(R.string.dialog_confirm));
        editImg.setClickListener(new ProgressDialogAlertEditImg.ClickListenerInterface() {
            @Override
            public void doLeft() {
                editImg.dismiss();
            }

            @Override
            public void doRight() {
                // An empty answer only shows a toast and leaves the dialog open. A non-empty
                // answer sets flag to VERIFY and sends the number with the answer before closing.
                if (StringUtil.isNull(editImg.getContent())) {
                    MyToast.showBottom("请输入答案");
                } else {
                    flag = VERIFY;
                    RequestUtils.sendVerifyCodeRegForget(username, editImg.getContent(), ForgetPassword.this, ForgetPassword.this);
                    editImg.dismiss();
                }
            }
        });
        editImg.show();
    }

    @Override
    public void onBackClick() {
        // Both the title-bar back and the system back go to the login screen instead of just
        // closing.
        finishActivityToLogin();
    }

    @Override
    public void onBackPressed() {
        finishActivityToLogin();
    }

    @Override
    public void onResponse(BaseResponse response) {
        // A null response is ignored. A failed one shows the server's message, and no state
        // changes.
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof VerifyCodeResponse) {
                    isVerify = true;
                    // Each tick marks the countdown running and keeps the link disabled. The label
                    // shows 60 minus currentCount, so a count of 15 reads 45. When the count ends,
                    // the flag clears and the link is re-enabled.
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
                } else if (response instanceof BaseResponse) {
                    MyToast.showBottom("保存成功");
                    BaseApplication app = BaseApplication.getInstance();
                    // Stores the new password under the number whose password was reset on this
                    // screen.
                    app.saveUser(username, password);
                    finishActivityToLogin();
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
        }

    }

    @Override
    public void showLoadingView() {
        // With flag still at its initial 0, neither case matches, so no dialog is shown and
        // progressDialog stays unchanged.
        switch (flag) {
            case VERIFY:
                progressDialog = ProgressDialog.show(this, "正在获取验证码", true);
                break;
            case REGISTER:
                progressDialog = ProgressDialog.show(this, "正在保存...", true);
                break;
        }
    }

    @Override
    public void hideLoadingView() {
        // Closes whichever dialog the last showLoadingView call created.
        progressDialog.dismiss();
    }

    @Override
    public void errorLoadingView() {

    }


    public static void start(Context from) {
        Intent intent = new Intent(from, ForgetPassword.class);
        from.startActivity(intent);
    }

    /**
     * Finishes this screen with only a slide-out exit animation, then opens the login screen.
     */
    private void finishActivityToLogin() {
        finish();
        overridePendingTransition(0, R.anim.move_right_out);
        LoginActivity.start(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each countdown so its callbacks stop updating this screen's views once it is
        // destroyed.
        if (counterList != null && counterList.size() > 0) {
            for (int i = 0; i < counterList.size(); i++) {
                Counter counter = counterList.get(i);
                counter.cancel();
            }
        }
    }
}
