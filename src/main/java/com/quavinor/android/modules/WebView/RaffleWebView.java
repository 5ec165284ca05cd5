/*
 * Shows a web page whose title and url come as intent extras, and lets that page start payments. A
 * token request through RequestUtils.cookieToken answers in onResponse, which copies the
 * application's cookie into CookieManager on a pool thread; mDialogHandler then loads url on the
 * main thread. The page calls payCallback with JSON that fills the shared order fields and picks a
 * channel: "1" has the server sign the order and runs PayTask, "3" downloads a transaction number
 * and opens UPPayAssistEx. Outcomes return through mHandler or onActivityResult, which show a
 * toast and reload url.
 */
package com.quavinor.android.modules.WebView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Pay.alipay.PayResult;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.PayRaffleBean;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.CustomDialog;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.MyWebView;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RaffleWebView extends TitleBarActivity implements Response.Listener<BaseResponse>, TitleBar.OnBackClickListener, MyWebView.PageStateListener, LoadingView {
    @Bind(R.id.my_webView)
    MyWebView webView;

    /**
     * Message codes for mHandler: ALI_PAY_FLAG carries the PayTask result string,
     * ALI_SDK_CHECK_FLAG the account-check Boolean, LINLIAN_PAY_FLAG the downloaded transaction
     * number or null.
     */
    private static final int ALI_PAY_FLAG = 1;
    private static final int ALI_SDK_CHECK_FLAG = 2;
    private static final int LINLIAN_PAY_FLAG = 3;
    private static final int PAY_BOBA_SUCCESS = 8738;

    /**
     * Page address from the intent; reloaded after each payment outcome and used as the cookie
     * address in synCookies. A local url in yingliangPay and the url parameters of the page
     * callbacks shadow it.
     */
    private String url;
    private CustomDialog mDialog;//对话框对象
    /**
     * Set by showLoadingView, then dismissed and nulled by mDialogHandler or errorLoadingView.
     */
    private ProgressDialog dialog;//加载对话框
    private BaseApplication app;
    private CookieManager cookieManager;

    private PayDataBean payData;//实体

    private double needpay;//支付金额
    /**
     * orderId and orderType are written by payCallback on the JavaScript thread and read later by
     * aliPay and by the yingliangPay worker.
     */
    private String orderId;
    private String orderType;
    private String orderName;
    private String notifyUrl;
    private String callBack;
    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay.
     */
    private String mMode = "00";

    private Class toClass;
    private Class formClass;

    /**
     * Created as a field of the activity, so it uses the main thread's looper; it receives the one
     * message posted at the end of synCookies, so the page loads only after the cookie is written.
     */
    private Handler mDialogHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            webView.setJsObject(RaffleWebView.this);
            webView.loadUrl(url);
            // The null check is needed because the loading dialog exists only if showLoadingView
            // ran during the token request.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        setTitle(title);
        if (url != null) {
            app = BaseApplication.getInstance();
            webView.requestFocus();
            RequestUtils.cookieToken(this, this);
        }
        webView.setListener(this);

    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null && response.isSuccess()) {
            if (response instanceof DataResponse) {
                final DataResponse dataResponse = (DataResponse) response;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(RaffleWebView.this);
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(dataResponse.getData(), true);
                        // The result goes through mHandler because this runs on a pool thread,
                        // while toasts and WebView calls belong on the main thread.
                        Message msg = new Message();
                        msg.what = ALI_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                ThreadPoolManager.getInstance().execute(payRunnable);
            } else {
                synCookies(this, url);
            }
        }
    }

    //cookies同步
    public void synCookies(final Context context, final String url) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CookieSyncManager.createInstance(context);
                cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                SystemClock.sleep(500);
                // Concatenating with an empty string yields a String even when the cookie is null,
                // which becomes the text "null".
                String cookieValue = BaseApplication.getInstance().getCookie() + "";
                cookieManager.setCookie(url, cookieValue);
                CookieSyncManager.getInstance().sync();

                // The message is delivered to mDialogHandler on the main thread; its what and obj
                // are not read there.
                Message.obtain(mDialogHandler).sendToTarget();
            }
        };
        ThreadPoolManager.getInstance().execute(runnable);
    }

    @JavascriptInterface
    public void payCallback(String payData) {
        PayRaffleBean payRaffleBean = JSON.parseObject(payData, PayRaffleBean.class);
        if (payRaffleBean == null || payRaffleBean.getMethod() == null) {
            return;
        }
        String method = payRaffleBean.getMethod();
        if (payRaffleBean != null) {
            if (!StringUtil.isNull(payRaffleBean.getDetail())) {
                orderName = payRaffleBean.getDetail();
            } else {
                orderName = UIUtiles.getString(R.string.orderName);
            }

            // The amount text is parsed with 0 passed as the fallback value.
            needpay = FormatUtils.parseDouble(payRaffleBean.getAmount(), 0);
            orderId = payRaffleBean.getOutid();
            orderType = payRaffleBean.getType();
        }

        // Only "1" and "3" start a payment; for example "1" stores notifyUrl from the type and
        // calls aliPay. "2", "51" and unmatched values have no effect.
        switch (method) {
            case "1":
                notifyUrl = RequestUtils.getAliPayUrl(payRaffleBean.getType());
                aliPay();
                break;
            case "2":

                break;
            case "3":
                notifyUrl = RequestUtils.getYinLianPayUrl(payRaffleBean.getOutid(), payRaffleBean.getType());
                yingliangPay();
                break;
            case "51":
                break;
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onShouldOverrideUrlLoading(WebView view, String url) {
    }

    /**
     * Each outcome helper steps back one history entry and then loads url again; with no history
     * it does nothing.
     */
    private void payFailureIntent() {
        if (webView.canGoBack()) {
            webView.goBack();
            webView.loadUrl(url);
        }
    }

    private void payCancelIntent() {
        if (webView.canGoBack()) {
            webView.goBack();
            webView.loadUrl(url);
        }
    }

    private void paySuccessIntent() {
        if (webView.canGoBack()) {
            webView.goBack();
            webView.loadUrl(url);
        }
    }


    /**
     * Handles pay worker results on the main thread; the "8000" branch only shows a toast and
     * leaves the page unchanged.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    //支付宝返回结果处理
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showBottomL("支付成功");
                        paySuccessIntent();
                    } else {
                        // 判断resultStatus 为“8000”则代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            MyToast.showBottomL("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            MyToast.showBottomL("支付失败");
                            payFailureIntent();
                        }
                    }
                    break;
                }
                case ALI_SDK_CHECK_FLAG: {
                    MyToast.showBottom("检查结果为：" + msg.obj);
                    break;
                }
                case LINLIAN_PAY_FLAG: {
                    MyLogUtils.d("tn: " + msg.obj);
                    //tn就是交易流水号   处理返回的流水号问题
                    if (msg.obj == null || ((String) msg.obj).length() == 0) {
                        final ProgressDialogAlert dialogAlert = new ProgressDialogAlert(RaffleWebView.this, "错误提示", "网络连接失败,请重试!", "确定");
                        dialogAlert.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                dialogAlert.dismiss();
                            }
                        });
                        dialogAlert.show();
                    } else {
                        String tn = (String) msg.obj;
                        doStartUnionPayPlugin(RaffleWebView.this, tn, mMode);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Asks the server to sign orderId and orderType; the reply returns to onResponse as a
     * DataResponse, which then runs PayTask.
     */
    public void aliPay() {
        RequestUtils.alipaySign(orderId, orderType, this, getLoadingView());
    }

    /**
     * Fetches the transaction number from the same URL that payCallback stored in notifyUrl,
     * rebuilt from orderId and orderType.
     */
    public void yingliangPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String tn = null;
                InputStream is = null;
                try {
                    String url = RequestUtils.getYinLianPayUrl(orderId, orderType);
                    URL myURL = new URL(url);
                    URLConnection ucon = myURL.openConnection();
                    // Connect timeout in milliseconds, here two minutes.
                    ucon.setConnectTimeout(120000);
                    is = ucon.getInputStream();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int i;
                    // Reads one byte at a time until end of stream; toString then decodes with the
                    // platform default charset.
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
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Sent whether or not the download succeeded, so the main thread always gets an
                // answer.
                Message msg = mHandler.obtainMessage();
                msg.what = LINLIAN_PAY_FLAG;
                msg.obj = tn;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        ThreadPoolManager.getInstance().execute(payRunnable);
    }

    /**
     * @param activity 当前应用的Activity
     * @param tn       受理订单
     * @param mode     环境模式
     */
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // The two null arguments are passed as they are; mode comes from mMode.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 272 reloads the page without reading data. Other results need a non-null
        // data and read its pay_result extra, matched ignoring case. Any other text leaves msg
        // empty, so an empty toast is shown.
        if (resultCode == 272) {
            if (webView.canGoBack()) {
                webView.goBack();
                webView.loadUrl(url);
            }
        } else if (data != null) {
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            MyLogUtils.d("str" + str);
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";
                paySuccessIntent();
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
                payFailureIntent();
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
                payCancelIntent();
            }
            MyToast.showBottom(msg);
        }
    }

    /**
     * Runs PayTask.checkAccountIfExist on a new thread and shows the Boolean through mHandler as a
     * toast.
     */
    public void check() {
        Runnable checkRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(RaffleWebView.this);
                // 调用查询接口，获取查询结果
                boolean isExist = payTask.checkAccountIfExist();

                Message msg = new Message();
                msg.what = ALI_SDK_CHECK_FLAG;
                msg.obj = isExist;
                mHandler.sendMessage(msg);
            }
        };

        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    @Override
    public void onBackClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = true;
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            isBack = true;
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            finish();
            isBack = false;
        }
        return isBack;
    }


    /**
     * Puts the title and url extras that afterInject reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, RaffleWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void showLoadingView() {
        dialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        dialog.dismiss();
        dialog = null;
    }
}
