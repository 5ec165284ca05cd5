/*
 * Collects return shipping details for an after-sale case. The case arrives as a serialized
 * ConflictResponse extra, and its addressee, phone and address are shown as mailing instructions.
 * Tapping the title bar option sends the trimmed courier company and tracking number, with the
 * case id, through saleReturn. A reply with code 0 sets RESULT_OK and closes the screen, which
 * AfterProgress takes as the signal to reload.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ConflictResponse;
import com.quavinor.android.modules.bean.SaleReturnResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.ToastUtils;
import com.quavinor.android.view.TitleWithOption;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.ProgressDialog;

public class RefundActivity extends TitleBarActivity implements LoadingView,Response.Listener {
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_compony)
    EditText etCompony;
    @Bind(R.id.et_num)
    EditText etNum;
    @Bind(R.id.tvo_title)
    TitleWithOption tvoTitle;

    private ConflictResponse conflictBean;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The key must match the extra written by AfterProgress.submitClick.
        conflictBean = (ConflictResponse) getIntent().getSerializableExtra("conflictBean");
        // Without the extra, the address text keeps its layout default.
        if(conflictBean != null){
            String text = "请邮寄至：收件人："+conflictBean.getAddressee()+"，联系电话："+conflictBean.getContact()+"，地址："+conflictBean.getAddress();
            tvAddress.setText(text);
        }
        tvoTitle.setOptionClickListener(new TitleWithOption.OptionClickListener() {
            @Override
            public void optionClick(View v) {
                // The fields are read at tap time, not when the screen opens.
                String compony = etCompony.getText().toString().trim();
                String num = etNum.getText().toString().trim();
                // Both values must be non-empty after trimming; otherwise only a toast asks for
                // them.
                if(!compony.equals("") && !num.equals("")){
                    Log.d("TAG","参数1："+conflictBean.getId());
                    Log.d("TAG","参数2："+compony);
                    Log.d("TAG","参数3："+num);
                    RequestUtils.saleReturn(conflictBean.getId(),compony,num,RefundActivity.this,RefundActivity.this);
                }else{
                    ToastUtils.showToast(RefundActivity.this,"请将物流公司和物流单号填写完整");
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refund;
    }

    @Override
    public void showLoadingView() {
        progressDialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {
        // Expects showLoadingView to have created the dialog.
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object result) {
        // Other reply types are ignored.
        if (result != null && result instanceof SaleReturnResponse){
            SaleReturnResponse saleReturnResponse = (SaleReturnResponse) result;
            Log.d("TAG","result:"+JSON.toJSONString(saleReturnResponse));
            // A non-zero code leaves the screen open with the entered values intact.
            if(saleReturnResponse != null && saleReturnResponse.getCode() == 0){
                // AfterProgress checks for RESULT_OK to fetch the updated status.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
