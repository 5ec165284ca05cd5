/*
 * Shows the available and in-progress balances and links to withdrawal and the transfer record.
 * The balance is requested in onResume, so it is reloaded each time the screen comes to the front.
 * onResponse writes the reply into the two text views. A withdrawal that returns
 * TiXianActivity.RESULT_CODE triggers one more request.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.BalanceResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.view.LoadingView;

public class CurrentBalance extends TitleBarActivity implements Response.Listener<BaseResponse>,LoadingView {
    @Bind(R.id.tv_available)
    TextView tvAvailable;
    @Bind(R.id.tv_doing)
    TextView tvDoing;

    /**
     * Matches the withdrawal launch in tixianClick to its result in onActivityResult.
     */
    private int REQUEST_CODE = 1000;
    @Override
    protected void onResume() {
        super.onResume();
        // initView is empty; the request below is what fills the screen.
        initView();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_balance_layout;
    }

    private void initData() {
        RequestUtils.balance(this,this);
    }

    private void initView() {

    }

    @OnClick(R.id.ll_tixian)
    public void tixianClick(View v){
        Intent intent = new Intent(this,TiXianActivity.class);
        // Passes the displayed amount text as a CharSequence, so the withdrawal screen starts from
        // the figure shown here.
        intent.putExtra("available",tvAvailable.getText());
        startActivityForResult(intent,REQUEST_CODE);
    }

    @OnClick(R.id.ll_out_record)
    public void recordClick(View v){
        startActivity(new Intent(this,TransferRecord.class));
    }

    /**
     * Both loading callbacks are empty, so the balance loads with no progress dialog.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse instanceof BalanceResponse){
            BalanceResponse balance = (BalanceResponse) baseResponse;
            if (balance.getDatas() != null){
                // Skips the update if the view fields are no longer bound.
                if (tvAvailable != null && tvDoing != null){
                    // Both amounts go through MathUtils.getTwoDecimal before display.
                    tvAvailable.setText(MathUtils.getTwoDecimal(balance.getDatas().getCanpay()));
                    tvDoing.setText(MathUtils.getTwoDecimal(balance.getDatas().getPaying()));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the withdrawal screen's own RESULT_CODE triggers a reload; any other result is
        // ignored.
        if (requestCode == REQUEST_CODE && resultCode == TiXianActivity.RESULT_CODE){
            RequestUtils.balance(this,this);
        }
    }
}
