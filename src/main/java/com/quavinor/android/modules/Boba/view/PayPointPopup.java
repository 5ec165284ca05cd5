/*
 * A bottom popup for buying points: it shows a grid of point amounts, the matching price, and a
 * radio group for Alipay, UnionPay or WeChat. Pressing pay sends RequestUtils.pointPay, and the
 * server's answer comes back to onResponse. An order answer goes to pay(), which follows
 * selectStyle. For Alipay it asks for a signature (a DataResponse) and runs PayTask on the thread
 * pool. For UnionPay it downloads a transaction number on the thread pool. For WeChat it asks for
 * request parameters (a WechatPayResponse). Background work reports to mHandler on the UI thread,
 * and WeChat results arrive through the WXActionListener methods, which are registered in
 * onResponse and cleared in dismiss.
 */
package com.quavinor.android.modules.Boba.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Pay.alipay.PayResult;
import com.quavinor.android.modules.Pay.pay.PayUtils;
import com.quavinor.android.modules.Personal.adapter.PointRechargeAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.bean.WechatPayResponse;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.NoDoubleClickListener;
import com.quavinor.android.wxapi.WXActionListener;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;
import com.quavinor.myframework.view.SlideFromBottomPopup;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分充值支付弹框
 *
 */
public class PayPointPopup extends SlideFromBottomPopup implements Response.Listener<BaseResponse>,WXActionListener {

    /**
     * These fields are filled by PayPointPopup$$ViewBinder during ButterKnife.bind in
     * setChildView. They are null before that call, and again after unbind.
     */
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.ll_poup)
    LinearLayout llPopup;
    @Bind(R.id.pay_with_zhifubao)
    RadioButton mZhifubao;
    @Bind(R.id.pay_with_union)
    RadioButton mUnion;
    @Bind(R.id.pay_with_wechat)
    RadioButton mWechat;
    @Bind(R.id.pay_group)
    RadioGroup mPayGroup;

    private PointRechargeAdapter adapter;
    /**
     * Point amounts read from R.array.point_item, kept in the same order as the grid items, so a
     * grid position indexes this list.
     */
    private List<Integer> pointItem;
    /**
     * The price shown after "￥", computed as points / 100. For example, 500 points gives 5.0.
     */
    private double currentTotal;
    private PayUtils.PayStyle selectStyle;//选择的支付方式
    /**
     * Shown when pay is pressed; closed by dismissProgressDialog.
     */
    private ProgressDialog dialog;
    /**
     * Values for Message.what, used by the code that posts to mHandler and by its handleMessage
     * switch.
     */
    private static final int ALI_PAY_FLAG = 1;
    private static final int ALI_SDK_CHECK_FLAG = 2;
    private static final int LINLIAN_PAY_FLAG = 3;
    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay.
     */
    private String mMode = "00";


    @Override
    public View setChildView(ViewGroup mPopupView) {
        // Inflates the layout and binds the views before anything else here, because every later
        // step uses the bound fields.
        View inflate = UIUtiles.inflate(R.layout.layout_point_recharge_popup);
        ButterKnife.bind(this, inflate);
        pointItem = new ArrayList<Integer>();
        int[] integerArray = UIUtiles.getIntegerArray(R.array.point_item);
        for (int i = 0; i < integerArray.length; i++) {
            pointItem.add(integerArray[i]);
        }
        adapter = new PointRechargeAdapter(mContext);
        gridView.setAdapter(adapter);
        adapter.setList(pointItem);
        adapter.setInitPrice(tvPrice);
        // The first amount is the starting price. If point_item is empty, get(0) throws
        // IndexOutOfBoundsException.
        currentTotal = pointItem.get(0) * 1.0 / 100;
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an item that is already selected changes nothing. Otherwise the price is
                // recomputed and the selection moves to this item.
                if (!view.isSelected()) {
                    int point = pointItem.get(position);
                    // For example, 1000 points gives 10.0, which MathUtils.getTwoDecimal formats
                    // for display.
                    currentTotal = point * 1.0 / 100;
                    tvPrice.setText("￥" + MathUtils.getTwoDecimal(currentTotal));

                    // The selected flag lives on the first child of each grid item layout. All
                    // attached children are cleared first, so only the tapped item stays marked.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        ViewGroup vg = (ViewGroup) parent.getChildAt(i);
                        View childAt = vg.getChildAt(0);
                        childAt.setSelected(false);
                    }

                    ViewGroup parentLayout = (ViewGroup) parent.getChildAt(position);
                    parentLayout.getChildAt(0).setSelected(true);
                }
            }
        });

        mPayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // No default branch: an unlisted id leaves selectStyle as it was.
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
        });

        btnPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog = ProgressDialog.show(mContext, "", false);
                // The cast drops the fraction. For example, 550 points makes currentTotal 5.5,
                // which is sent as 5. The answer returns to onResponse.
                RequestUtils.pointPay((int) currentTotal, PayPointPopup.this, null);
            }
        });


        // Checks the Alipay button, which fires the listener above. selectStyle is therefore
        // alipay before the first pay click.
        mZhifubao.performClick();

        // measure(0, 0) uses unspecified size specs. The container's height is then set to the sum
        // of the two measured heights.
        llPopup.measure(0, 0);
        mPopupView.getLayoutParams().height = llPopup.getMeasuredHeight() + gridView.getMeasuredHeight();

        return inflate;
    }

    /**
     * This and paySuccessIntent both just close the popup; they are the single exit points for a
     * failed or successful payment.
     */
    private void payFailureIntent() {
        dismiss();
    }

    private void paySuccessIntent() {
        dismiss();
    }

    /**
     * Removes this popup as the app-wide WeChat listener registered in onResponse, so later WeChat
     * results no longer reach it.
     */
    @Override
    public void dismiss() {
        BaseApplication.getInstance().clearWxActionListener(this);
        super.dismiss();
    }

    /**
     * After closing, the field is set to null, so a second call does nothing.
     */
    private void dismissProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Called through WXActionListener after a WeChat payment. The code argument is not used.
     */
    @Override
    public void onComplete(String code) {
        MyToast.showBottomL("支付成功");
        paySuccessIntent();
    }

    @Override
    public void onError() {
        MyToast.showBottomL("支付失败");
        payFailureIntent();
    }

    @Override
    public void onCancel() {
        MyToast.showBottomL("支付失败");
        payFailureIntent();

    }



    /**
     * Starts the payment that selectStyle names, for the order the server created. orderType comes
     * from getOrderType, or from getType when that is null.
     */
    private void pay(final PayDataBean data) {
        if (data != null) {
            String orderId = data.getOrderNumber();
            String orderType;
            if (data.getOrderType() == null) {
                orderType = data.getType();
            } else {
                orderType = data.getOrderType();
            }

            if (selectStyle == PayUtils.PayStyle.alipay) {

                // The signature returns to onResponse as a DataResponse.
                RequestUtils.alipaySign(orderId, orderType, this, null);

            } else if (selectStyle == PayUtils.PayStyle.union) {
                final String type = orderType;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // tn stays null if the request or the read fails, because it is only
                        // assigned after the whole body has been read.
                        String tn = null;
                        InputStream is = null;
                        try {
                            String url = RequestUtils.getYinLianPayUrl(orderId, type);
                            URL myURL = new URL(url);
                            URLConnection ucon = myURL.openConnection();
                            // A connect timeout of 120000 ms, which is 120 seconds.
                            ucon.setConnectTimeout(120000);
                            is = ucon.getInputStream();
                            int i = -1;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // Copies the response body byte by byte. toString() then decodes it
                            // with the platform default charset.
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

                        // The message is sent even after a failure, so mHandler always closes the
                        // progress dialog and shows an error for a null tn.
                        Message msg = mHandler.obtainMessage();
                        msg.what = LINLIAN_PAY_FLAG;
                        msg.obj = tn;
                        mHandler.sendMessage(msg);


                    }
                };
                // 异步执行
                ThreadPoolManager.getInstance().execute(payRunnable);


            } else if (selectStyle == PayUtils.PayStyle.wechat) {

                // The parameters return to onResponse as a WechatPayResponse.
                RequestUtils.wechatPay(orderId, orderType, this, null);
            }


        } else {
            MyToast.showBottom("订单没有数据，无法支付");
        }
    }

    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // Passes the transaction number and mMode, with null for the second and third arguments.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup. Background
     * runnables can therefore update the UI only through messages sent here. Each message first
     * closes the progress dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // PayResult parses the raw string that PayTask.pay returned, and the status
                    // code decides the outcome.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showBottomL("支付成功");
                        paySuccessIntent();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Here the popup stays open and is not dismissed, unlike in the
                            // success and failure branches.
                            MyToast.showBottomL("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            MyToast.showBottomL("支付失败");
                            payFailureIntent();
                        }
                    }
                    break;
                }
                case ALI_SDK_CHECK_FLAG: {
                    // Shows msg.obj as text.
                    MyToast.showBottom("检查结果为：" + msg.obj);
                    break;
                }

                case LINLIAN_PAY_FLAG:
                    MyLogUtils.d("tn: " + msg.obj);
                    // Treats a null or empty transaction number as a network failure and shows an
                    // alert. Its doRight closes it, and doLeft does nothing.
                    if (msg.obj == null || ((String) msg.obj).length() == 0) {
                        // 提示对话框
                        final ProgressDialogAlert dialogAlert = new ProgressDialogAlert(mContext, "错误提示", "网络连接失败,请重试!", "确定");
                        dialogAlert.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
                            public void doLeft() {
                            }
                            public void doRight() {
                                dialogAlert.dismiss();
                            }
                        });
                        dialogAlert.show();
                    } else {
                        // ------------调用银联支付------------
                        String tn = (String) msg.obj;
                        // 通过银联工具类启动支付插件，mMode 指定运行环境
                        doStartUnionPayPlugin(mContext, tn, mMode);
                    }
                    break;
            }
        }

    };



    /**
     * context is also passed as the Activity needed to start the UnionPay plugin.
     */
    public PayPointPopup(Activity context) {
        super(context);
    }

    @Override
    public void onResponse(BaseResponse response) {

        if (response != null) {
            if (response instanceof OrderQueryResponse) {
                if (response.isSuccess()) {
                    OrderQueryResponse orderQueryResponse = (OrderQueryResponse) response;
                    final PayDataBean data = orderQueryResponse.getData();
                    pay(data);
                } else {
                    dismissProgressDialog();
                    MyToast.showBottom(response.getMsg());
                }
            } else if (response instanceof DataResponse) {
                if (response.isSuccess()) {
                    final DataResponse dataResponse = (DataResponse) response;
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on the thread
                    // pool. The result string comes back through mHandler as ALI_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(mContext);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(dataResponse.getData(), true);
                            Message msg = new Message();
                            msg.what = ALI_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 异步执行
                    ThreadPoolManager.getInstance().execute(payRunnable);
                } else {
                    dismissProgressDialog();
                    MyToast.showBottom(response.getMsg());
                }
            } else if (response instanceof WechatPayResponse) {

                // This branch does not check isSuccess. It registers this popup so that WeChat's
                // result can later call onComplete, onError or onCancel.
                dismissProgressDialog();
                BaseApplication.getInstance().setWxActionListener(this);
                WechatPayResponse wechatPayResponse =  (WechatPayResponse) response;
                // Copies the server's fields one to one into a PayReq and sends it through the
                // app-wide WeChat api.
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

}
