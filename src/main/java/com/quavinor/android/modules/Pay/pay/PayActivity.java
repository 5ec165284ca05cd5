/*
 * Shows a payment screen for one order and drives three channels: Alipay, UnionPay and WeChat.
 * afterInject reads a PayDataBean and the caller's class from the launching Intent. The Alipay and
 * WeChat rows request signed data through RequestUtils, and the replies arrive in onResponse;
 * UnionPay fetches its transaction number on a pool thread. Background results return to the UI
 * thread through mHandler. Most channel results end in paySuccessIntent or payFailureIntent, where
 * formClass decides where the screen goes next.
 */
package com.quavinor.android.modules.Pay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Boba.activity.BobaDetail;
import com.quavinor.android.modules.Boba.activity.LiveNewActivity;
import com.quavinor.android.modules.Boba.activity.LiveQIMActivity;
import com.quavinor.android.modules.Boba.activity.LiveQcloudActivity;
import com.quavinor.android.modules.MaDian.activity.CartActivity;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.activity.MoreComment;
import com.quavinor.android.modules.Pay.alipay.PayResult;
import com.quavinor.android.modules.Personal.activity.MyJifenRecharge;
import com.quavinor.android.modules.Personal.activity.MyOrder;
import com.quavinor.android.modules.Personal.activity.OrderDetails;
import com.quavinor.android.modules.Personal.activity.OrderItemList;
import com.quavinor.android.modules.Qima.activity.QiMaPay;
import com.quavinor.android.modules.WebView.RaffleWebView;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.OrderQueryPayResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.WechatPayResponse;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.CustomDialog;
import com.quavinor.android.wxapi.WXActionListener;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class PayActivity extends TitleBarActivity implements Response.Listener<BaseResponse>, WXActionListener {

    /**
     * Message codes that mHandler switches on to tell an Alipay result string from a UnionPay
     * transaction number.
     */
    private static final int ALI_PAY_FLAG = 1;
    private static final int ALI_SDK_CHECK_FLAG = 2;
    private static final int LINLIAN_PAY_FLAG = 3;
    /**
     * Result code given to setResult in place of RESULT_OK when the caller is BobaDetail.
     */
    private static final int PAY_BOBA_SUCCESS = 0x2222;


    /**
     * These fields are package-visible so PayActivity$$ViewBinder can assign them; they are set
     * before afterInject runs.
     */
    @Bind(R.id.ll_alipay)
    LinearLayout llAlipay;
    @Bind(R.id.ll_yinglianPay)
    LinearLayout llYinglianPay;
    @Bind(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @Bind(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Kept as a field so the give-up dialog's button listeners can dismiss it.
     */
    private CustomDialog mDialog;

    /**
     * 银联支付控件的运行环境，"00" 为正式环境
     */
    private String mMode = "00";
    /**
     * Spinner shown while paySuccessIntent polls the order status; onResponse dismisses it once a
     * query answers.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in paySuccessIntent and cancelled by onResponse as soon as a status query reports an
     * outcome.
     */
    private Counter counter;
    /**
     * orderId and orderType come from payData and are the inputs to every signing and UnionPay
     * request.
     */
    private String orderId;
    private String orderType;

    private PayDataBean payData;
    /**
     * Used here only to fill tvAmount; the payment requests identify the order by orderId alone.
     */
    private double needpay;
    /**
     * Spinner shown while the UnionPay transaction number is fetched; cleared in onActivityResult
     * or from the network error alert.
     */
    private ProgressDialog unionDialog;
    private String orderName;
    /**
     * Class of the screen that opened this one; every exit path compares it by identity against
     * known activity classes.
     */
    private Class formClass;
    private String notifyUrl;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_way_of_pay;
    }

    @Override
    protected void onDestroy() {
        // Undoes the WeChat listener registration made in onResponse before a PayReq is sent.
        BaseApplication.getInstance().clearWxActionListener(this);
        super.onDestroy();
    }


    /**
     * Relies on ButterKnife having already bound llYinglianPay and tvAmount, since both are used
     * here.
     */
    @Override
    protected void afterInject(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            payData = (PayDataBean) intent.getSerializableExtra("payData");
            formClass = (Class) intent.getSerializableExtra("formClass");
            if (formClass == QiMaPay.class)  //从七码支付进入时不提供银联支付
            {
                llYinglianPay.setVisibility(View.GONE);
            }

            // When payData is null the order fields stay null; aliPay and weChatPay then show a
            // toast instead of starting a request.
            if (payData != null) {
                if (!StringUtil.isNull(payData.getOrderName()))
                    orderName = payData.getOrderName();
                else
                    orderName = UIUtiles.getString(R.string.orderName);
                needpay = payData.getTotal();
                orderId = payData.getOrderNumber();
                notifyUrl = payData.getNotifyUrl();
                // A null notifyUrl falls back to the callback value; an empty string is kept as it
                // is.
                notifyUrl = notifyUrl == null ? payData.getCallback() : notifyUrl;
                orderType = payData.getOrderType();
                // orderType likewise falls back to getType; aliPay compares it with QIMANET to
                // pick the signing endpoint.
                orderType = orderType == null ? payData.getType() : orderType;
                tvAmount.setText(MathUtils.getTwoDecimal(needpay) + "元");
            }

        }
    }

    /*支付失败操作*/
    private void payFailureIntent() {
    }

    /*支付取消操作*/
    private void payCancelIntent() {
        // Called only from the give-up dialog. Shop callers are sent to MyOrder.start(this, 0);
        // order, recharge, QiMaPay, raffle, live and BobaDetail callers simply close this screen;
        // any other formClass leaves the screen open.
        if (formClass == MainActivity.class || formClass == CartActivity.class || formClass == GoodsDetails.class || formClass == MoreComment.class) {
            MyOrder.start(this, 0);
            finish();
        } else if (formClass == MyOrder.class || formClass == OrderDetails.class || formClass == OrderItemList.class || formClass == MyJifenRecharge.class || formClass == QiMaPay.class
                || formClass == RaffleWebView.class || formClass == LiveNewActivity.class || formClass == LiveQIMActivity.class || formClass == LiveQcloudActivity.class || formClass == BobaDetail.class)
        {
            finish();

        }
    }

    /*支付成功操作*/
    private void paySuccessIntent() {
        // For shop and order callers, success is checked with the server rather than taken from
        // the channel: a spinner is shown and queryPay is sent through Counter, with replies
        // handled in onResponse as OrderQueryPayResponse.
        if (formClass == MainActivity.class || formClass == CartActivity.class || formClass == GoodsDetails.class || formClass == MoreComment.class || formClass == MyOrder.class
                || formClass == OrderDetails.class || formClass == OrderItemList.class) {
            // 轮询查询支付状态
            progressDialog = ProgressDialog.show(this, "", false);
            // Counter is given 60000 and a listener; each onCount first cancels outstanding
            // requests for this activity, then sends a fresh queryPay with this activity as
            // listener.
            counter = new Counter(60000, new Counter.CountListener() {
                @Override
                public void onCount(int s) {
                    RequestManager.cancelAll(PayActivity.this);
                    RequestUtils.queryPay(orderId, PayActivity.this, null);
                }

                @Override
                public void onCountOver() {
                    // When counting ends without an answer that stops it, pending queries are
                    // cancelled and a failure toast is shown; the screen stays open.
                    RequestManager.cancelAll(PayActivity.this);
                    progressDialog.dismiss();
                    MyToast.showMiddle("支付失败！");
                }
            });
        } else if (formClass == MyJifenRecharge.class || formClass == QiMaPay.class) {
            // Recharge and QiMaPay callers get RESULT_OK straight away, with no server status
            // check.
            setResult(RESULT_OK);
            finish();
        } else if (formClass == LiveNewActivity.class || formClass == LiveQIMActivity.class || formClass == LiveQcloudActivity.class) {
            // Live callers go to MyPaySuccess, which receives formClass as the origin.
            MyPaySuccess.start(PayActivity.this, formClass);
            finish();
        } else if (formClass == BobaDetail.class) {
            setResult(PAY_BOBA_SUCCESS);
            finish();
        }
    }

    /*支付宝支付*/
    @OnClick(R.id.ll_alipay)
    public void aliPay() {
        // A null payData means afterInject found no order, so orderId would be null.
        if (payData == null) {
            MyToast.showBottom("订单没有数据，无法支付");
            return;
        }
        if (Constant.OrderType.QIMANET.getValue().equals(orderType))  //七码网订单走独立的签名接口
        {
            // Both sign requests pass this activity as listener; onResponse treats a DataResponse
            // as the signed Alipay order string.
            RequestUtils.wehcatAlipaySign(orderId, PayActivity.this, getLoadingView());
        } else {
            RequestUtils.alipaySign(orderId, orderType, this, getLoadingView());
        }

    }

    /*银联支付*/
    @OnClick(R.id.ll_yinglianPay)
    public void yingliangPay() {

        // This spinner stays up until onActivityResult runs after the plugin closes, or until the
        // user confirms the network error alert.
        unionDialog = ProgressDialog.show(this, "", false);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // tn stays null if any step throws; mHandler treats that the same as an empty
                // reply.
                String tn = null;
                InputStream is = null;
                try {
                    String url = RequestUtils.getYinLianPayUrl(orderId, orderType);
                    URL myURL = new URL(url);
                    URLConnection ucon = myURL.openConnection();
                    ucon.setConnectTimeout(120000);
                    is = ucon.getInputStream();
                    int i = -1;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The whole response body is read one byte at a time, and toString decodes it
                    // with the platform default charset into the transaction number.
                    while ((i = is.read()) != -1) {
                        baos.write(i);
                    }
                    tn = baos.toString();
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The result goes through mHandler because the plugin and dialogs must be started
                // on the UI thread, not on this pool thread.
                Message msg = mHandler.obtainMessage();
                msg.what = LINLIAN_PAY_FLAG;
                msg.obj = tn;
                mHandler.sendMessage(msg);
            }
        };

        // 网络请求需异步执行
        ThreadPoolManager.getInstance().execute(payRunnable);
    }

    /*微信支付*/
    @OnClick(R.id.ll_wechatPay)
    public void weChatPay() {
        if (payData == null) {
            MyToast.showBottom("订单没有数据，无法支付");
            return;
        }
        // The prepay reply returns to onResponse as a WechatPayResponse, which registers this
        // activity for onComplete, onError and onCancel.
        RequestUtils.wechatPay(orderId, orderType, PayActivity.this, getLoadingView());
    }

    /**
     * Asks before abandoning payment: continue only closes the dialog, while give up closes it and
     * runs payCancelIntent. Because setCancelable(false) is set, back or an outside touch cannot
     * dismiss the dialog, so the user must pick a button.
     */
    public void ivCloseClick(View view) {
        View dialogView = UIUtiles.inflate(R.layout.layout_giveup_pay_dialog);
        Button btnContinue = (Button) dialogView.findViewById(R.id.btn_continue);
        Button btnGiveup = (Button) dialogView.findViewById(R.id.btn_giveup);
        mDialog = new CustomDialog(this, (int) getResources().getDimension(R.dimen.giveup_dialog_width), (int) getResources().getDimension(R.dimen.giveup_dialog_height), dialogView,
                R.style.dialog);
        mDialog.setCancelable(false);
        mDialog.show();
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
        btnGiveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                payCancelIntent();
            }
        });


    }

    /**
     * 启动银联支付控件
     *
     * @param activity 发起支付的界面
     * @param tn       交易流水号
     * @param mode     银联支付环境
     */
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // The plugin reports back through onActivityResult as the pay_result extra.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result closes the UnionPay spinner first. When data is present, its
        // extras must be present too, or the getString call fails.
        if (unionDialog != null) {
            unionDialog.dismiss();
            unionDialog = null;
        }
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            MyLogUtils.d("str" + str);
            // 处理银联手机支付控件返回的支付结果
            if ("success".equalsIgnoreCase(str)) {
                paySuccessIntent();
                MyToast.showBottom("支付成功");
            } else if ("fail".equalsIgnoreCase(str)) {
                payFailureIntent();
                MyToast.showBottom("支付失败");
            } else if ("cancel".equalsIgnoreCase(str)) {
                payFailureIntent();
                MyToast.showBottom("支付取消");
            }
        }
    }

    @Override
    public void onComplete(String message) {
        // WeChat callbacks for the listener registered in onResponse; message is ignored and
        // success takes the same path as the other channels.
        paySuccessIntent();
        MyToast.showBottom("支付成功");
    }

    @Override
    public void onError() {
        payFailureIntent();
        MyToast.showBottom("支付失败");
    }

    @Override
    public void onCancel() {
        // Cancel shares the failure path with onError; only the toast text differs.
        payFailureIntent();
        MyToast.showBottom("支付取消");
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Dispatches on the reply type: OrderQueryPayResponse comes from the status polling,
        // DataResponse from Alipay signing and WechatPayResponse from the WeChat prepay request. A
        // null reply is ignored.
        if (response != null) {
            if (response instanceof OrderQueryPayResponse) {

                // An unsuccessful query reply changes nothing, so the polling keeps running.
                if (response.isSuccess()) {

                    OrderQueryPayResponse response2 = (OrderQueryPayResponse) response;
                    OrderQueryPayResponse.DataEntity data = response2.getData();
                    if (response2 != null) {
                        // isPay "y" means paid and stops the polling. A server errorMessage is
                        // shown and the screen stays open; otherwise isHasRaffle "y" opens
                        // MyPaySuccess with PayActivity.class as the origin, shop callers go to
                        // MyOrder, and order callers return RESULT_OK.
                        if ("y".equals(data.getIsPay())) {
                            progressDialog.dismiss();
                            counter.cancel();
                            if (data.getErrorMessage() != null) {
                                MyToast.errorMiddle(data.getErrorMessage());
                            } else {
                                if ("y".equals(data.getIsHasRaffle())) {
                                    MyPaySuccess.start(PayActivity.this, PayActivity.class);
                                    finish();
                                } else if (formClass == MainActivity.class || formClass == CartActivity.class || formClass == GoodsDetails.class || formClass == MoreComment.class)
                                {
                                    MyOrder.start(this, 0);
                                    finish();
                                } else if (formClass == MyOrder.class || formClass == OrderDetails.class || formClass == OrderItemList.class) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        } else {
                            // A successful reply that is not yet paid also ends the polling: the
                            // message is shown, counter is cancelled and the spinner is cleared.
                            MyToast.showBottom(response.getMsg());
                            if (counter != null) {
                                counter.cancel();
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }
                    }
                }


            } else if (response instanceof DataResponse) {
                if (response.isSuccess()) {
                    final DataResponse dataResponse = (DataResponse) response;
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayActivity.this);
                            // PayTask.pay waits for the Alipay flow to finish, so it runs on a
                            // pool thread and hands the raw result string to mHandler as
                            // ALI_PAY_FLAG.
                            String result = alipay.pay(dataResponse.getData(), true);

                            Message msg = new Message();
                            msg.what = ALI_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 支付宝支付需异步调用
                    ThreadPoolManager.getInstance().execute(payRunnable);
                } else {
                    // A failed signing reply also clears any counter and spinner still left from
                    // earlier polling.
                    MyToast.showBottom(response.getMsg());
                    if (counter != null) {
                        counter.cancel();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            } else if (response instanceof WechatPayResponse) {
                // The registration comes before sendReq so the WeChat result can reach onComplete,
                // onError or onCancel; onDestroy removes it.
                BaseApplication.getInstance().setWxActionListener(this);

                // 用后台返回的预付单信息组装微信支付请求
                WechatPayResponse wxPayResponse = (WechatPayResponse) response;
                PayReq req = new PayReq();
                req.appId = wxPayResponse.getAppid();
                req.partnerId = wxPayResponse.getPartnerid();
                req.prepayId = wxPayResponse.getPrepayid();
                req.nonceStr = wxPayResponse.getNoncestr();
                req.timeStamp = wxPayResponse.getTimestamp();
                req.packageValue = wxPayResponse.getPackageValue();
                req.sign = wxPayResponse.getSign();
                // Each PayReq field is copied from the server's prepay reply, and the request goes
                // out through the application's shared api object.
                BaseApplication.api.sendReq(req);//调用支付

            }
        }
    }


    /**
     * Created on the UI thread with the no-argument constructor, so it runs on the main looper and
     * lets pool threads hand results back.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Only resultStatus decides the outcome; for example "9000" leads to
                    // paySuccessIntent, as the comment below notes.
                    String resultStatus = payResult.getResultStatus();

                    // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showBottomL("支付成功");
                        paySuccessIntent();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果尚在确认中
                        MyToast.showBottomL("支付结果确认中");

                    } else {
                        // Any status other than "9000" and "8000", including a missing one, is
                        // treated as a failure.
                        MyToast.showBottomL("支付失败");
                        payFailureIntent();
                    }
                    break;
                }
                case ALI_SDK_CHECK_FLAG: {
                    MyToast.showBottom("检查结果为：" + msg.obj);
                    break;
                }
                case LINLIAN_PAY_FLAG: {
                    MyLogUtils.d("tn: " + msg.obj);
                    // A null tn, from an exception during the fetch, or an empty body shows the
                    // alert. Only its right button does anything: it closes the alert and the
                    // UnionPay spinner.
                    if (msg.obj == null || ((String) msg.obj).length() == 0) {

                        final ProgressDialogAlert dialogAlert = new ProgressDialogAlert(PayActivity.this, "错误提示", "网络连接失败,请重试!", "确定");
                        dialogAlert.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                            @Override
                            public void doRight() {
                                dialogAlert.dismiss();
                                if (unionDialog != null) {
                                    unionDialog.dismiss();
                                    unionDialog = null;
                                }
                            }

                            @Override
                            public void doLeft() {

                            }
                        });
                        dialogAlert.show();
                    } else {
                        String tn = (String) msg.obj;
                        // mMode is passed to the plugin unchanged as its environment argument.
                        doStartUnionPayPlugin(PayActivity.this, tn, mMode);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Both launchers store payData and formClass under the keys afterInject reads. The codes set
     * in paySuccessIntent reach the caller only when it used startForResult.
     */
    public static void start(Context context, PayDataBean payData, Class formClass) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("payData", payData);
        intent.putExtra("formClass", formClass);
        context.startActivity(intent);
    }








        /**
         * requestCode is returned unchanged in the caller's onActivityResult alongside RESULT_OK
         * or PAY_BOBA_SUCCESS.
         */
        public static void startForResult (Activity context, PayDataBean payData,int requestCode,Class formClass){
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("payData", payData);
            intent.putExtra("formClass", formClass);
            context.startActivityForResult(intent,requestCode);
        }



    }
