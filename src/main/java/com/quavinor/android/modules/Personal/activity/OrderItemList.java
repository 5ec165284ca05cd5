/*
 * Shows one order's details in a pull-to-refresh list and offers cancel, pay or delete actions
 * depending on the order status. After a token refresh, load requests the detail, and every server
 * reply arrives in onResponse, which picks its branch by the response class and updates the
 * adapter and footer buttons. A CancelResponse or OderProductShouhuoResponse reply starts a
 * Counter that sends order queries until one reports finished or the countdown ends. The dialog,
 * currentStatus and currentFlag fields are shared by the click handlers, the LoadingView callbacks
 * and those polling replies.
 */
package com.quavinor.android.modules.Personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.constants.Constant;
import com.quavinor.android.modules.Pay.pay.PayActivity;
import com.quavinor.android.modules.Personal.adapter.OrderItemListAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CancelResponse;
import com.quavinor.android.modules.bean.DeleteResponse;
import com.quavinor.android.modules.bean.OderProductShouhuoResponse;
import com.quavinor.android.modules.bean.OderProductUseResponse;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;
import com.quavinor.myframework.view.ProgressDialogAlert;

public class OrderItemList extends TitleBarActivity implements RefreshTokenListener, Response.Listener<BaseResponse>, LoadingView, PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mFopll;
    @Bind(R.id.tv_orderDelete)
    TextView tvOrderDelete;
    @Bind(R.id.tv_orderCancel)
    TextView tvOrderCancel;
    @Bind(R.id.tv_orderPay)
    TextView tvOrderPay;
    @Bind(R.id.tv_orderCreateZxing)
    TextView tvOrderCreateZxing;
    @Bind(R.id.tv_orderUse)
    TextView tvOrderUse;
    @Bind(R.id.tv_orderApplyShouhou)
    TextView tvOrderApplyShouhou;
    @Bind(R.id.tv_orderShouhuo)
    TextView tvOrderShouhuo;
    @Bind(R.id.tv_orderEvaluate)
    TextView tvOrderEvaluate;
    @Bind(R.id.tv_orderAddtoEvaluate)
    TextView tvOrderAddtoEvaluate;
    @Bind(R.id.llfoot)
    LinearLayout llfoot;

    private ListView mListView;
    private BaseApplication app;
    private OrderItemListAdapter adapter;
    /**
     * Latest order detail from the server, null until the first successful detail reply. The click
     * handlers and the confirm dialog read it, so those actions depend on a detail having loaded.
     */
    private OrderDetailResponse.DataEntity data;
    /**
     * Order status checked by the cancel button to choose its text; onResponse uses the same value
     * 0 to show the cancel and pay buttons.
     */
    private static final int STATUS_NEED_PAY = 0;
    /**
     * Tells the query-result branch which success message to show. It shares the value 0 with
     * DIALOG_CANCEL, but the two sets of constants are unrelated.
     */
    private static final int FLAG_CANCEL = 0x0000;
    private static final int FLAG_SHOUHUO = 0x0001;
    private String orderId;
    /**
     * Set in the confirm dialog before the cancel or delete request goes out, then read by
     * showLoadingView and hideLoadingView; it starts at 0, which equals DIALOG_CANCEL.
     */
    private int currentStatus;
    private int currentFlag;
    /**
     * Progress dialog created in showLoadingView and dismissed by hideLoadingView,
     * errorLoadingView, a finished query, a countdown end or a failed reply.
     */
    private ProgressDialog dialog;
    /**
     * Data string from the last cancel or OderProductShouhuoResponse reply, sent with each order
     * query while polling.
     */
    private String dataOpera;
    /**
     * Countdown that drives the polling. It is replaced on each new cancel or
     * OderProductShouhuoResponse reply and cancelled once a query reports finished or a reply
     * fails.
     */
    private Counter counter;
    private static final int DIALOG_CANCEL = 0x0000;
    private static final int DIALOG_DELETE = 0x0001;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_orderitem_list;
    }

    /**
     * Reads the order id from the launch intent and sets up the list. The first detail request
     * comes from onTokenSuccess, so with no stored login response the page stays empty until a
     * pull refresh or an OK activity result.
     */
    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.order_detail));
        orderId = getIntent().getStringExtra("orderId");
        app = BaseApplication.getInstance();
        if (app.getLoginResponse() != null) {
            app.refreshToken(this, 31, this);
        }
        mFopll.setAutoLoadOnBottom(true);
        mFopll.setPullToRefreshOverScrollEnabled(false);
        mListView = mFopll.getRefreshableView();
        adapter = new OrderItemListAdapter(this, this, this);
        mListView.setAdapter(adapter);
        mFopll.setOnRefreshListener(this);
    }

    @Override
    public void onTokenSuccess() {
        load();
    }

    /**
     * Requests the detail for orderId, whose reply is handled in onResponse. The loading view
     * comes from getLoadingView rather than this activity's own LoadingView methods.
     */
    private void load() {
        RequestUtils.orderDetail(this.orderId, this, getLoadingView());
    }

    /**
     * Asks for confirmation before a cancel or delete. The local dialog here is a
     * ProgressDialogAlert and shadows the field of the same name, so dismissing it leaves the
     * progress dialog field untouched.
     */
    public void showDialog(String desc, final int status) {
        final ProgressDialogAlert dialog = new ProgressDialogAlert(this, StringUtil.getString(R.string.order_cancel_title), desc, StringUtil.getString(R.string.dialog_cancel), StringUtil.getString(R.string.dialog_confirm));
        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                // Stored before the request so the LoadingView callbacks that this request
                // triggers see which action was chosen.
                currentStatus = status;
                switch (status) {
                    case DIALOG_CANCEL:
                        // Cancel is sent for the first product's id, while delete below is sent
                        // for the whole order id.
                        RequestUtils.orderProductCancel(data.getProducts().get(0).getId() + "", OrderItemList.this, OrderItemList.this);
                        break;
                    case DIALOG_DELETE:
                        RequestUtils.orderDelete(data.getOrderId() + "", OrderItemList.this, OrderItemList.this);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResponse(BaseResponse response) {
        if(response!=null){
            if (response.isSuccess()) {
                if (OrderDetailResponse.class.isInstance(response)) {
                    OrderDetailResponse detailResponse = (OrderDetailResponse) response;
                    data = detailResponse.getData();
                    if (detailResponse != null && data != null) {
                        int status = data.getStatus();
                        adapter.setData(data, status);
                        // Status 0 shows cancel and pay, status 444 or 555 shows only delete, and
                        // any other status hides the whole footer. Click listeners are attached
                        // only to the buttons made visible.
                        if (status == 0) {
                            llfoot.setVisibility(View.VISIBLE);
                            tvOrderCancel.setVisibility(View.VISIBLE);
                            tvOrderPay.setVisibility(View.VISIBLE);
                            tvOrderDelete.setVisibility(View.GONE);
                            tvOrderCancel.setOnClickListener(onClickListener);
                            tvOrderPay.setOnClickListener(onClickListener);
                        } else if (status == 444 || status == 555) {
                            llfoot.setVisibility(View.VISIBLE);
                            tvOrderCancel.setVisibility(View.GONE);
                            tvOrderPay.setVisibility(View.GONE);
                            tvOrderDelete.setVisibility(View.VISIBLE);
                            tvOrderDelete.setOnClickListener(onClickListener);
                        } else {
                            llfoot.setVisibility(View.GONE);
                            tvOrderDelete.setVisibility(View.GONE);
                            tvOrderCancel.setVisibility(View.GONE);
                            tvOrderPay.setVisibility(View.GONE);
                        }
                    }
                    mFopll.onAllDataLoaded();
                } else if (CancelResponse.class.isInstance(response)) {
                    currentFlag = FLAG_CANCEL;
                    CancelResponse cancelResponse = (CancelResponse) response;
                    // The reply's data string is what each later order query sends while polling.
                    dataOpera = cancelResponse.getData();
                    // Poll the operation state until it finishes or the time runs out
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            // Each tick first cancels pending requests registered for this
                            // activity, so queries do not pile up, and then sends a fresh query.
                            RequestManager.cancelAll(OrderItemList.this);
                            RequestUtils.orderQuery(dataOpera, OrderItemList.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            // When the countdown ends with no finished query, the pending query is
                            // dropped and the progress dialog closed before the failure toast.
                            RequestManager.cancelAll(OrderItemList.this);
                            dialog.dismiss();
                            MyToast.showMiddle("退款失败");
                        }
                    });
                } else if (DeleteResponse.class.isInstance(response)) {
                    MyToast.showBottom(UIUtiles.getString(R.string.deleteOK));
                    setResult(RESULT_OK);
                    finish();
                } else if (OderProductUseResponse.class.isInstance(response)) {
                    MyToast.showBottom(UIUtiles.getString(R.string.useOK));
                    load();
                } else if (OderProductShouhuoResponse.class.isInstance(response)) {
                    currentFlag = FLAG_SHOUHUO;
                    OderProductShouhuoResponse oderProductShouhuoResponse = (OderProductShouhuoResponse) response;
                    dataOpera = oderProductShouhuoResponse.getData();
                    // Same polling as the cancel branch; only currentFlag and the failure text
                    // differ.
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            RequestManager.cancelAll(OrderItemList.this);
                            RequestUtils.orderQuery(dataOpera, OrderItemList.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(OrderItemList.this);
                            dialog.dismiss();
                            MyToast.showMiddle("确认收货失败");
                        }
                    });
                } else if (OrderQueryResponse.class.isInstance(response)) {
                    OrderQueryResponse orderQueryResponse = (OrderQueryResponse) response;
                    PayDataBean data = orderQueryResponse.getData();
                    // The local data here is the query result and shadows the order detail field.
                    // An empty or unfinished result changes nothing, so polling goes on at the
                    // next tick. A finished result stops the dialog and countdown, then shows the
                    // server's error message or a success message chosen by currentFlag and
                    // reloads the detail.
                    if (data != null && "y".equals(data.getIsFinish())) {
                        dialog.dismiss();
                        counter.cancel();
                        if (data.getErrorMessage() != null) {
                            MyToast.errorMiddle(data.getErrorMessage());
                        } else {
                            String msg = "";
                            switch (currentFlag) {
                                case FLAG_CANCEL:
                                    msg = UIUtiles.getString(R.string.cancelOK);
                                    break;
                                case FLAG_SHOUHUO:
                                    msg = UIUtiles.getString(R.string.shouhuoOK);
                                    break;
                            }
                            MyToast.showBottom(msg);
                            load();
                        }

                    }
                }
            } else {
                // On any failed reply the message is shown, polling and the progress dialog stop,
                // and the dialog field is nulled.
                MyToast.showBottom(response.getMsg());
                if (counter != null) {
                    counter.cancel();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }
        // Runs for every reply, including null and failed ones, so a pull refresh's indicator is
        // ended whatever the reply.
        if (mListView != null) {
            mFopll.onRefreshComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public void showLoadingView() {
        String msg = "";
        switch (currentStatus) {
            case DIALOG_DELETE:
                msg = UIUtiles.getString(R.string.order_deleteing);
                break;
        }
        dialog = ProgressDialog.show(this, msg, false);
    }

    @Override
    public void hideLoadingView() {
        // The dialog is closed here only for delete. After a cancel it stays up through the
        // polling and is closed by the query, countdown or failure branches in onResponse.
        if (currentStatus == DIALOG_DELETE) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void errorLoadingView(){
        // Dismisses without a null check, so it relies on showLoadingView having created the
        // dialog first.
        dialog.dismiss();
        dialog=null;
    }

    /**
     * Shared by the footer buttons. It reads the data field, which is already set because the
     * listeners are attached only in the detail reply that sets it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_orderDelete:
                    showDialog(StringUtil.getString(R.string.order_delete_desc), DIALOG_DELETE);
                    break;
                case R.id.tv_orderCancel:
                    // The confirmation text differs between an unpaid order and any other status.
                    if (data.getStatus() == STATUS_NEED_PAY) {
                        showDialog(StringUtil.getString(R.string.order_cancel_desc), DIALOG_CANCEL);
                    } else {
                        showDialog(StringUtil.getString(R.string.order_cancel_desc2), DIALOG_CANCEL);
                    }
                    break;
                case R.id.tv_orderPay:
                    // Builds the payment request from the loaded detail, with the order type and
                    // notify URL both taken from Constant.OrderType.ORDER.
                    PayDataBean payDataBean = new PayDataBean();
                    payDataBean.setOrderType(Constant.OrderType.ORDER.getValue());
                    payDataBean.setNotifyUrl(RequestUtils.getAliPayUrl(Constant.OrderType.ORDER.getValue()));
                    payDataBean.setOrderId(data.getOrderId() + "");
                    payDataBean.setOrderNumber(data.getOrderNumber());
                    payDataBean.setTotal(data.getTotal());
                    payDataBean.setOrderName(data.getOrderName());
                    PayActivity.startForResult(OrderItemList.this, payDataBean,0,OrderItemList.this.getClass());
                    break;
            }
        }
    };

    /**
     * Casts context to Activity to launch for a result with request code 0, so callers must pass
     * an Activity; any other Context throws ClassCastException.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderItemList.class);
        intent.putExtra("orderId", orderId);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        load();
    }
}
