/*
 * Shows a paid media item and lets the user pay for its order by Alipay, UnionPay or WeChat, then
 * finishes with a result when payment succeeds. The radio group sets selectStyle, and the pay
 * button's listener uses it to pick a path. Alipay and WeChat first ask the server through
 * RequestUtils and continue in onResponse, while UnionPay fetches a transaction number on a pool
 * thread itself. Background work reports back through mHandler on the main thread, the UnionPay
 * plugin answers in onActivityResult, and WeChat answers through the WXActionListener callbacks
 * registered with BaseApplication. The dialog field holds the single loading indicator that
 * loading and dismissLoading open and close.
 */
package com.quavinor.android.modules.Qima.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Pay.alipay.PayResult;
import com.quavinor.android.modules.Pay.pay.PayUtils;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.WechatPayResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.android.wxapi.WXActionListener;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class QiMaNewPay extends TitleBarActivity implements Response.Listener<BaseResponse>,LoadingView,WXActionListener{

    /**
     * Message codes for mHandler: ALI_PAY_FLAG carries the Alipay result string and
     * LINLIAN_PAY_FLAG carries the UnionPay transaction number.
     */
    private static final int ALI_PAY_FLAG = 1;
    private static final int ALI_SDK_CHECK_FLAG = 2;
    /**
     * Result code set for the caller on success. Its value 1 is not Activity.RESULT_OK, which is
     * -1, so the caller has to compare against 1.
     */
    private static final int RESULT_SUCCESS = 1;
    private static final int LINLIAN_PAY_FLAG = 3;

    @Bind(R.id.pay_group)
    RadioGroup mPayGroup;

    @Bind(R.id.pay_with_zhifubao)
    RadioButton mZhifubao;
    @Bind(R.id.pay_with_union)
    RadioButton mUnion;
    @Bind(R.id.pay_with_wechat)
    RadioButton mWechat;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_unit)
    TextView tvPriceUnit;

    private ProgressDialog dialog;

    private PayDataBean payData;
    /**
     * Passed unchanged as the mode argument when the UnionPay plugin is started.
     */
    private String mMode = "00";
    /**
     * Stays null until a radio button is checked; afterInject checks the Alipay button, so it
     * starts as alipay.
     */
    private PayUtils.PayStyle selectStyle;

    /**
     * Maps the checked radio id to a payment style; any other id leaves the previous style in
     * place.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.pay_with_zhifubao:
                    selectStyle = PayUtils.PayStyle.alipay;
                    break;
                case R.id.pay_with_union:
                    selectStyle = PayUtils.PayStyle.union;
                    break;
                case R.id.pay_with_wechat:
                    selectStyle = PayUtils.PayStyle.wechat;
                    break;
            }
        }
    };

    /**
     * Goes through NoDoubleClickListener, so a quick second tap does not start a second payment
     * request.
     */
    NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (payData != null) {
                final String orderId = payData.getOrderNumber();
                String orderType;

                // Uses the order type, or the type field when the order type is null; the chosen
                // value goes to the server with the order number.
                if (payData.getOrderType() == null){
                    orderType = payData.getType();
                }else {
                    orderType = payData.getOrderType();
                }

                // With no style selected none of the branches runs and the tap does nothing.
                if (selectStyle == PayUtils.PayStyle.alipay) {
                    // The signed order string comes back in onResponse as a DataResponse; the
                    // activity fills both callback parameters, as it implements both
                    // Response.Listener and LoadingView.
                    RequestUtils.alipaySign(orderId, orderType, QiMaNewPay.this, QiMaNewPay.this);

                } else if (selectStyle == PayUtils.PayStyle.union) {
                    // Loading is shown here and closed by mHandler when the transaction number
                    // message arrives, whether or not the fetch worked.
                    loading();
                    final String s = orderType;
                    // Runs off the main thread because it makes a blocking network request, which
                    // Android does not allow on the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            String tn = null;
                            try {
                                String url = RequestUtils.getYinLianPayUrl(orderId, s);
                                URL myURL = new URL(url);
                                URLConnection ucon = myURL.openConnection();
                                // Connect timeout of 120000 ms, that is two minutes.
                                ucon.setConnectTimeout(120000);

                                InputStream is = ucon.getInputStream();
                                try {
                                    int i = -1;
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                    // Copies the response one byte at a time until read returns -1
                                    // at the end of the stream; the whole body becomes the
                                    // transaction number.
                                    while ((i = is.read()) != -1) {
                                        baos.write(i);
                                    }
                                    tn = baos.toString();
                                    baos.close();
                                } finally {
                                    is.close();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Sent even when the fetch failed, with tn still null, so the handler
                            // always closes the loading dialog and reports the error.
                            Message msg = mHandler.obtainMessage();
                            msg.what = LINLIAN_PAY_FLAG;
                            msg.obj = tn;
                            mHandler.sendMessage(msg);
                        }
                    };
                    ThreadPoolManager.getInstance().execute(payRunnable);
                } else if (selectStyle == PayUtils.PayStyle.wechat) {
                    // The server's reply arrives in onResponse as a WechatPayResponse.
                    RequestUtils.wechatPay(orderId, orderType, QiMaNewPay.this, QiMaNewPay.this);
                }
            } else {
                MyToast.showBottom("订单没有数据，无法支付");
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_qima_new_pay;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the WeChat callback so BaseApplication no longer holds this destroyed
        // activity.
        BaseApplication.getInstance().clearWxActionListener(this);
        super.onDestroy();
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("收费多媒体");

        Intent intent = getIntent();
        // payData is null if the extra is missing; the pay button then only shows a toast.
        payData = (PayDataBean) intent.getSerializableExtra("payData");
        String mediaName = (String) intent.getSerializableExtra("mediaName");
        String mediaDesc = (String) intent.getSerializableExtra("mediaDesc");
        String mediaPrice = (String) intent.getSerializableExtra("mediaPrice");

        tvName.setText(mediaName);

        tvDesc.setText(mediaDesc);
        // The price unit view is shown only when a price is given.
        if (!StringUtil.isNull(mediaPrice)) {
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvPrice.setText(mediaPrice);
        }

        // The listener must be attached before performClick below; otherwise the first check would
        // not set selectStyle and the pay button would do nothing.
        mPayGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        btnPay.setOnClickListener(noDoubleClickListener);
        mZhifubao.performClick();
    }

    private void payFailureIntent() {

    }

    /**
     * RESULT_SUCCESS reaches the activity that started this one, in its onActivityResult.
     */
    private void paySuccessIntent() {
        setResult(RESULT_SUCCESS);
        finish();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message closes the loading dialog first, whatever its code.
            dismissLoading();
            switch (msg.what) {
                case LINLIAN_PAY_FLAG: {
                    MyLogUtils.d("tn: " + msg.obj);
                    // A null or empty transaction number means the fetch failed; the alert closes
                    // only on its right button.
                    if (msg.obj == null || ((String) msg.obj).length() == 0) {
                        final ProgressDialogAlert dialogAlert = new ProgressDialogAlert(QiMaNewPay.this, "错误提示", "网络连接失败,请重试!", "确定");
                        dialogAlert.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                dialogAlert.dismiss();
                                dismissLoading();
                            }
                        });
                        dialogAlert.show();
                    } else {
                        String tn = (String) msg.obj;
                        // The plugin's outcome comes back through onActivityResult.
                        doStartUnionPayPlugin(QiMaNewPay.this, tn, mMode);
                    }
                    break;
                }
                case ALI_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showBottomL("支付成功");
                        paySuccessIntent();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        MyToast.showBottomL("支付结果确认中");
                    } else {
                        MyToast.showBottomL("支付失败");
                        payFailureIntent();
                    }
                    break;
                }
                case ALI_SDK_CHECK_FLAG: {
                    MyToast.showBottom("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * WeChat callbacks, delivered after onResponse registers this activity with BaseApplication;
     * only onComplete finishes with a result.
     */
    @Override
    public void onComplete(String code) {
        dismissLoading();
        MyToast.showBottomL("支付成功");
        paySuccessIntent();
    }

    @Override
    public void onError() {
        dismissLoading();
        MyToast.showBottomL("支付失败");
        payFailureIntent();
    }

    @Override
    public void onCancel() {
        dismissLoading();
        MyToast.showBottomL("支付失败");
        payFailureIntent();
    }

    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    @Override
    public void onResponse(final BaseResponse response) {
        // Each response type belongs to one payment path, DataResponse to Alipay and
        // WechatPayResponse to WeChat; a null response or any other type is ignored.
        if (response != null) {
            if (response instanceof DataResponse) {
                if (response.isSuccess()) {
                    final DataResponse dataResponse = (DataResponse) response;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on a pool
                            // thread and hands its result string to mHandler.
                            PayTask alipay = new PayTask(QiMaNewPay.this);
                            String result = alipay.pay(dataResponse.getData(), true);

                            Message msg = new Message();
                            msg.what = ALI_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    ThreadPoolManager.getInstance().execute(payRunnable);
                } else {
                    MyToast.showBottom(response.getMsg());
                }
            } else if (response instanceof WechatPayResponse) {
                // Registered before the request is sent, so the WeChat result callbacks can reach
                // this activity.
                BaseApplication.getInstance().setWxActionListener(QiMaNewPay.this);
                WechatPayResponse wechatPayResponse = (WechatPayResponse) response;
                // Each field of the server's reply is copied into the WeChat request unchanged.
                PayReq req = new PayReq();
                req.appId = wechatPayResponse.getAppid();
                req.partnerId = wechatPayResponse.getPartnerid();
                req.prepayId = wechatPayResponse.getPrepayid();
                req.nonceStr = wechatPayResponse.getNoncestr();
                req.timeStamp = wechatPayResponse.getTimestamp();
                req.packageValue = wechatPayResponse.getPackageValue();
                req.sign = wechatPayResponse.getSign();
                BaseApplication.api.sendReq(req);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the UnionPay plugin result, read from the pay_result extra and compared ignoring
        // case with success, fail and cancel. With null data nothing happens, not even the super
        // call.
        if (data != null) {
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            MyLogUtils.d("str" + str);
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功";
                paySuccessIntent();
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败";
                payFailureIntent();
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "支付取消";
                payFailureIntent();
            }
            // A value that matches none of the three leaves msg empty, so the toast shows an empty
            // string.
            MyToast.showBottom(msg);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 开启dialog
     */

    public void loading() {
        // Replaces the dialog reference; dismissLoading closes only the dialog stored here.
        dialog = ProgressDialog.show(this, "", false);
    }

    /**
     * 关闭dialog
     */
    public void dismissLoading() {
        // Setting the field to null makes repeat calls harmless, which matters because both
        // mHandler and the WeChat callbacks call this.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * LoadingView hooks: showing opens the shared dialog and an error closes it.
     */
    @Override
    public void showLoadingView() {
        loading();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        dismissLoading();
    }

    /**
     * context must be an Activity, since it is cast to start this screen for a result with request
     * code 0. The four values are read back in afterInject.
     */
    public static void start(Context context, PayDataBean payDataBean, String mediaName, String mediaDesc, String mediaPrice) {
        Intent intent = new Intent(context, QiMaNewPay.class);
        intent.putExtra("payData", payDataBean);
        intent.putExtra("mediaName", mediaName);
        intent.putExtra("mediaDesc", mediaDesc);
        intent.putExtra("mediaPrice", mediaPrice);
        ((Activity) context).startActivityForResult(intent, 0);
    }
}
