/*
 * Screen shown after a successful payment, opened by start with the class of the screen that began
 * the payment. afterInject reads that class from the intent and picks live-streaming or raffle
 * wording for the title and action button. onClick then opens the order list, returns to the
 * caller, or opens the raffle product page in a web view. The back key, the title bar's back and
 * the live action button all end through finishActivity.
 */
package com.quavinor.android.modules.Pay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;
import com.quavinor.android.modules.Boba.activity.LiveQIMActivity;
import com.quavinor.android.modules.Boba.activity.LiveQcloudActivity;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;

public class MyPaySuccess extends TitleBarActivity implements View.OnClickListener, TitleBar.OnBackClickListener {

    /**
     * Result code that finishActivity hands back to the screen that called start.
     */
    public static final int PAY_SUCCESS_RETURN = 0x110;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_showOrder)
    TextView tvShowOrder;
    @Bind(R.id.tv_action)
    TextView tvAction;

    /**
     * Screen class carried in the intent; Class is Serializable, so it can travel as an extra.
     */
    private Class clazz;

    /**
     * The context is cast to Activity, so any other context throws ClassCastException; the result
     * comes back under request code 0.
     */
    public static void start(Context context, Class clazz) {
        Intent intent = new Intent(context, MyPaySuccess.class);
        intent.putExtra("clazz", clazz);
        ((Activity)context).startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void afterInject(Bundle bundle) {
        setTitle(UIUtiles.getString(R.string.my_pay));
        // A missing extra leaves clazz null, which matches no live class and so selects the raffle
        // wording.
        clazz = (Class) getIntent().getSerializableExtra("clazz");
        if (clazz == LiveNewActivity.class || clazz == LiveQIMActivity.class || clazz == LiveQcloudActivity.class) {
            tvTitle.setText(UIUtiles.getString(R.string.pay_success_title_live));
            tvAction.setText(UIUtiles.getString(R.string.pay_success_btn_live));
        } else {
            tvTitle.setText(UIUtiles.getString(R.string.pay_success_title_raff));
            tvAction.setText(UIUtiles.getString(R.string.pay_success_btn_raff));
        }

        tvShowOrder.setOnClickListener(this);
        tvAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_showOrder:
                // This path and the raffle path finish without setResult, so the caller gets the
                // default RESULT_CANCELED code rather than PAY_SUCCESS_RETURN.
                MyOrder.start(this, 0);
                finish();
                break;

            case R.id.tv_action:
                // Same three-class test as afterInject, so the button does what its text
                // announced.
                if (clazz == LiveNewActivity.class || clazz == LiveQIMActivity.class || clazz == LiveQcloudActivity.class) {
                    finishActivity();
                } else {
                    CookiesWebView.start(this, UIUtiles.getString(R.string.jiangping_title), RequestUtils.RAFFLE_GETRAFFLEPRODUCTS_URL);
                    finish();
                }
                break;
        }
    }

    /**
     * The back key reports PAY_SUCCESS_RETURN instead of the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onBackClick() {
        finishActivity();
    }

    /**
     * Sets the result before finishing so it is delivered to the caller's onActivityResult.
     */
    public void finishActivity() {
        setResult(PAY_SUCCESS_RETURN);
        this.finish();
    }


}
