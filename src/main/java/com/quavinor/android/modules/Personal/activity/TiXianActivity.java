/*
 * Runs a withdrawal form. It reads the available balance from the launching intent, lets the user
 * pick Alipay or bank card as the payout account in a wheel popup pinned to the bottom, and sends
 * the form through RequestUtils.withdraw. afterInject builds the popup and wheel before installing
 * the listeners, because the commit handler and checkCommit both read the wheel. Every text
 * watcher and every account-type switch funnels into checkCommit, which uses the commit button's
 * selected state as the flag that allows submission. The amount is checked against 1 and the
 * available balance when its field loses focus and again on commit, and a success response closes
 * the activity with RESULT_CODE.
 */
package com.quavinor.android.modules.Personal.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.WithdrawResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.view.CustomDialog;
import com.quavinor.android.view.WheelView;
import com.quavinor.myframework.view.LoadingView;

import java.util.Arrays;

/**
 * 提现页面
 */
public class TiXianActivity extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView {
    @Bind(R.id.et_num)//提现金额
            EditText etNum;
    @Bind(R.id.tv_type)//提现账户类型显示文本
            TextView tvType;
    @Bind(R.id.ll_type)//提现账户类型
            LinearLayout llType;
    @Bind(R.id.et_ali_number)//支付宝账号
            EditText etAliNumber;
    @Bind(R.id.ll_alipay)//支付宝账号布局
            LinearLayout llAlipay;
    @Bind(R.id.et_bank)//开户银行
            EditText etBank;
    @Bind(R.id.ll_bank)//银行账号布局
            LinearLayout llBank;
    @Bind(R.id.et_bank_num)//银行账号
            EditText etBankNum;
    @Bind(R.id.ll_account)//账户布局
            LinearLayout llAccount;
    /**
     * Both check boxes are read only when commit is pressed, to fill isShanghai and isJiaotong.
     */
    @Bind(R.id.chk_is_shanghai)
    CheckBox chkIsShanghai;
    @Bind(R.id.chk_is_jiaotong)
    CheckBox chkIsJiaotong;
    /**
     * Shown only while the bank-card type is active, together with llBank and llAccount, and
     * hidden for Alipay.
     */
    @Bind(R.id.ll_select)
    RelativeLayout llSelect;
    @Bind(R.id.et_name)//姓名
            EditText etName;
    @Bind(R.id.et_email)//邮箱
            EditText etEmail;
    @Bind(R.id.et_remark)//备注
            EditText etRemark;
    /**
     * The submit flag is this button's selected state, not its enabled state: checkCommit sets it,
     * and a click while it is unselected does nothing.
     */
    @Bind(R.id.mBtnCommit)
    Button mBtnCommit;

    /**
     * Created once in initView; its dismiss listener undoes the window dimming applied when
     * typeClick opens it.
     */
    private PopupWindow mPopupWindow;
    private Button btnSure;
    /**
     * Its selected index decides which fields checkCommit requires, and that index plus one is
     * sent as the account type.
     */
    private WheelView wheelView;

    /**
     * Labels for the wheel and tvType: index 0 is Alipay, index 1 is bank card.
     */
    private static final String[] TYPES = {"支付宝", "银行卡"};
    /**
     * True until the popup first opens, when tvType leaves its placeholder text and the Alipay
     * fields are made visible.
     */
    private boolean isFirstLoad = true;

    /**
     * Passed to setResult after a successful withdrawal so the launching screen can tell the
     * outcome.
     */
    public static int RESULT_CODE = 2000;

    // 勾选时为0，未勾选时为1
    private int isShanghai = 1;
    private int isJiaotong = 1;
    /**
     * Upper bound for both amount checks, set once in initView from the intent extra.
     */
    private double available;     //可用金额

    /**
     * initView must run first, because it parses available and creates wheelView, and the
     * listeners installed by initData read both.
     */
    @Override
    protected void afterInject(Bundle savedInstanceState) {
        initView();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    private void initData() {

        editTextListener();

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only after checkCommit has marked the button selected, meaning the required
                // fields for the chosen type are filled.
                if (mBtnCommit.isSelected()) {
                    // The flags are copied from the boxes only here, so they match the boxes at
                    // the moment the request is built.
                    if (chkIsShanghai.isChecked())
                        isShanghai = 0;
                    else
                        isShanghai = 1;

                    if (chkIsJiaotong.isChecked())
                        isJiaotong = 0;
                    else
                        isJiaotong = 1;

                    // Amounts below 1 or above the available balance are rejected here even if
                    // focus never left the field. For example, "0.5" opens the tip dialog instead
                    // of sending a request.
                    double amount = Double.parseDouble(etNum.getText().toString());
                    if (amount < 1 || amount > available) {
                        View view = View.inflate(TiXianActivity.this, R.layout.dialog_single_layout, null);
                        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip1);
                        final TextView tvSure = (TextView) view.findViewById(R.id.tv_sure1);
                        // A single dialog covers both failures, and the low-amount message is
                        // checked first. With available 0.5, an amount of 0.8 reports the below-1
                        // message, not the over-balance one.
                        tvTip.setText(amount < 1 ? "金额不能低于1元" : "金额不能大于可用金额");
                        final CustomDialog mDialog = new CustomDialog(TiXianActivity.this, (int) getResources().getDimension(R.dimen.tip_width),
                                (int) getResources().getDimension(R.dimen.tip_height1),
                                view, R.style.dialog);
                        // Because the dialog cannot be cancelled, only its OK text closes it. That
                        // handler clears the amount and deselects commit, so the user must enter a
                        // new value.
                        mDialog.setCancelable(false);
                        mDialog.show();
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                etNum.setText("");
                                mBtnCommit.setSelected(false);
                            }
                        });
                    } else {
                        // The type sent is the wheel index plus one, so index 0 sends "1". The
                        // Alipay and bank fields are sent whichever type is chosen, and the
                        // activity serves as both the response listener and the loading view.
                        RequestUtils.withdraw(etNum.getText().toString(), etName.getText().toString(), etEmail.getText().toString(), etRemark.getText().toString(), (wheelView.getSeletedIndex() + 1) + "", etAliNumber.getText().toString(), etBank.getText().toString(), etBankNum.getText().toString(), isShanghai + "", isJiaotong + "", TiXianActivity.this, TiXianActivity.this);
                    }
                }
            }
        });
    }

    private void initView() {
        // A missing extra or non-numeric text makes parseDouble throw here, before the popup is
        // built.
        String available1 = getIntent().getStringExtra("available");
        available = Double.parseDouble(available1);          //取出传来的可用金额值
        View viewPop = getLayoutInflater().inflate(R.layout.popup_tixian_layout, null);
        // The popup is focusable, spans the full width and is as tall as its content.
        mPopupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, even an empty one, is set alongside outside-touchable so that a
        // touch outside the popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the 0.5 dimming from typeClick; this runs however
                // the popup is closed.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        wheelView = (WheelView) viewPop.findViewById(R.id.wheelview);
        btnSure = (Button) viewPop.findViewById(R.id.mBtnSure);

        wheelView.setOffset(1);
        wheelView.setItems(Arrays.asList(TYPES));
        // Starts the wheel at index 0, the Alipay label.
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // A reported index of 1 switches to the Alipay layout, and any other index
                // switches to the bank layout. Both helpers end by calling checkCommit.
                if (selectedIndex == 1) {
                    aliPaySelected();
                } else {
                    bankSelected();
                }

            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button only closes the popup; the layout switch is done in
                // onSelected, not here.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.ll_type)
    public void typeClick(View view) {
        // If the amount field had focus, clearing it fires the focus-change check, so an
        // out-of-range amount is reported before the popup opens.
        etNum.clearFocus();
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
            mLayoutParams.alpha = 0.5f;
            getWindow().setAttributes(mLayoutParams);
            // layout_main supplies the window the popup attaches to, and the popup is pinned to
            // that window's bottom edge.
            mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
            // On the first opening the row leaves its placeholder. The Alipay label and fields are
            // shown, which also lets checkCommit pass its account_type comparison.
            if (isFirstLoad) {
                tvType.setText(TYPES[0]);
                llAlipay.setVisibility(View.VISIBLE);
                isFirstLoad = false;
            }
            tvType.setTextColor(getResources().getColor(R.color.titleBlack));
        }
    }

    /**
     * Alipay needs only its own account field, so the bank, account and checkbox rows are hidden
     * before the commit flag is re-evaluated.
     */
    private void aliPaySelected() {
        tvType.setText(TYPES[0]);
        llAlipay.setVisibility(View.VISIBLE);
        llBank.setVisibility(View.GONE);
        llAccount.setVisibility(View.GONE);
        llSelect.setVisibility(View.GONE);
        checkCommit();
    }

    /**
     * Bank card needs the bank name, account number and checkbox rows, so these are shown and the
     * Alipay row is hidden before the re-check.
     */
    private void bankSelected() {
        tvType.setText(TYPES[1]);
        llBank.setVisibility(View.VISIBLE);
        llAccount.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.VISIBLE);
        llAlipay.setVisibility(View.GONE);
        checkCommit();
    }

    /**
     * Each watcher follows the same rule: non-empty text re-runs checkCommit, and empty text
     * deselects commit at once. Email and remark trigger the re-check too, although checkCommit
     * never requires them.
     */
    private void editTextListener() {
        etNum.addTextChangedListener(new TextWatcher() {
            // Holds the sequence passed to beforeTextChanged; afterTextChanged tests its length.
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
        // Checks the amount when the field loses focus, which also happens through typeClick.
        etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 金额为空时不做校验
                    if (etNum.getText().toString().trim().equals("")) {
                        return;
                    }
                    // This assumes the text parses as a number. For an amount below 1, the
                    // dialog's OK clears the field, and commit then stays deselected because
                    // checkCommit also rejects an empty amount.
                    if (Double.parseDouble(etNum.getText().toString()) < 1) {
                        View view = View.inflate(TiXianActivity.this, R.layout.dialog_single_layout, null);
                        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip1);
                        final TextView tvSure = (TextView) view.findViewById(R.id.tv_sure1);
                        tvTip.setText("金额不能低于1元");
                        final CustomDialog mDialog = new CustomDialog(TiXianActivity.this, (int) getResources().getDimension(R.dimen.tip_width),
                                (int) getResources().getDimension(R.dimen.tip_height1),
                                view, R.style.dialog);
                        mDialog.setCancelable(false);
                        mDialog.show();

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                etNum.setText("");
                            }
                        });
                    } else if (Double.parseDouble(etNum.getText().toString()) > available) {
                        View view = View.inflate(TiXianActivity.this, R.layout.dialog_single_layout, null);
                        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip1);
                        final TextView tvSure = (TextView) view.findViewById(R.id.tv_sure1);
                        tvTip.setText("金额不能大于可用金额");
                        final CustomDialog mDialog = new CustomDialog(TiXianActivity.this, (int) getResources().getDimension(R.dimen.tip_width),
                                (int) getResources().getDimension(R.dimen.tip_height1),
                                view, R.style.dialog);
                        mDialog.setCancelable(false);
                        mDialog.show();

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                // Above the balance, the field is set to the balance instead of
                                // being cleared. With available 250.5, an entry of 300 becomes
                                // "250.5", and the watcher re-runs checkCommit on it.
                                etNum.setText(available + "");
                            }
                        });
                    }
                }
            }
        });

        etAliNumber.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
        etBank.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
        etBankNum.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    checkCommit();
                } else {
                    mBtnCommit.setSelected(false);
                }
            }
        });
    }

    /**
     * Requires a chosen type (tvType no longer showing the account_type placeholder), an amount
     * and a name. At wheel index 0 it also needs the Alipay number; otherwise it needs the bank
     * name and account number. Text that is only whitespace counts as empty, so "  " keeps commit
     * deselected, and the amount range is not checked here.
     */
    private void checkCommit() {
        if (wheelView.getSeletedIndex() == 0) {
            if (tvType.getText().equals(getResources().getString(R.string.account_type)) || etNum.getText().toString().trim().equals("") || etAliNumber.getText().toString().trim().equals("") || etName.getText().toString().trim().equals("")) {
                mBtnCommit.setSelected(false);
            } else {
                mBtnCommit.setSelected(true);
            }
        } else {
            if (tvType.getText().equals(getResources().getString(R.string.account_type)) || etNum.getText().toString().trim().equals("") || etBank.getText().toString().trim().equals("") || etBankNum.getText().toString().trim().equals("") || etName.getText().toString().trim().equals("")) {
                mBtnCommit.setSelected(false);
            } else {
                mBtnCommit.setSelected(true);
            }
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Only a WithdrawResponse whose r value equals "success" closes the screen with
        // RESULT_CODE. Any other response leaves the form open and shows no message.
        if (response != null && response instanceof WithdrawResponse) {
            WithdrawResponse withdraw = (WithdrawResponse) response;
            if (withdraw.getR().equals("success")) {
                setResult(RESULT_CODE);
                finish();
            }
        }
    }
}
