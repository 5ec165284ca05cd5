/*
 * Shows a QimaNet order's name, price and bqf text, and on buy turns the order into a PayDataBean
 * for PayActivity. The QimanetPayData passed in by startActivity is the only state. When
 * PayActivity returns RESULT_OK, this screen passes RESULT_OK on to its own caller and finishes.
 */
package com.quavinor.android.modules.Qima.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.QimanetPayData;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;

public class QiMaPay extends TitleBarActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_bqf)
    TextView tvBqf;

    private QimanetPayData qimanetPayData;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_qima_pay;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        qimanetPayData = (QimanetPayData) getIntent().getSerializableExtra("payData");
        // Without the extra, the views keep their layout text.
        if (qimanetPayData != null) {
            tvName.setText(qimanetPayData.getName());
            // The price is formatted by MathUtils.getTwoDecimal and prefixed with the yuan sign.
            tvPrice.setText("¥ " + MathUtils.getTwoDecimal(qimanetPayData.getPrice()));
            tvBqf.setText(qimanetPayData.getBqf());
        }
    }

    public void goBack(View view){
        this.finish();
    }

    @OnClick(R.id.buy)
    public void buy(View view){
        PayDataBean payDataBean = new PayDataBean();
        // The same QIMANET order type picks the notify URL and is stored as the order type.
        String type = Constant.OrderType.QIMANET.getValue();
        payDataBean.setNotifyUrl(RequestUtils.getAliPayUrl(type));
        payDataBean.setOrderName(qimanetPayData.getName());
        payDataBean.setOrderNumber(qimanetPayData.getOrderNumber());
        payDataBean.setTotal(qimanetPayData.getPrice());
        payDataBean.setOrderType(type);
        // Request code 0; the result comes back to onActivityResult below.
        PayActivity.startForResult(this, payDataBean, 0, getClass());
    }

    /**
     * context must be an Activity, because it is cast in order to start this screen for a result.
     */
    public static void startActivity(Context context, QimanetPayData qimanetPayData){
        Intent intent = new Intent(context, QiMaPay.class);
        intent.putExtra("payData", qimanetPayData);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any code other than RESULT_OK leaves this screen open so the user can try again.
        if (resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
