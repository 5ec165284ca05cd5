/*
 * Shows the user's orders in a pull-to-refresh list split into five status tabs, and runs
 * follow-up polling after an order action. Loading starts only after a token refresh succeeds. Tab
 * changes, pull gestures, returned results and finished actions then reload through load, which
 * picks the order endpoint or the product endpoint from the selected tab. Every response comes
 * back to onResponse, which merges list pages into the shared orders list and hands it to the
 * adapter. Action responses start a Counter that queries the order with the returned data until it
 * reports finished. currentFlag then chooses the success message.
 */
package com.quavinor.android.modules.Personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.adapter.OrderAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CancelResponse;
import com.quavinor.android.modules.bean.DeleteResponse;
import com.quavinor.android.modules.bean.OderProductShouhuoResponse;
import com.quavinor.android.modules.bean.OderProductUseResponse;
import com.quavinor.android.modules.bean.OrderListResponse;
import com.quavinor.android.modules.bean.OrderProductListResponse;
import com.quavinor.android.modules.bean.OrderQueryResponse;
import com.quavinor.android.modules.bean.PayDataBean;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.Counter;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own responses, pull gestures, tab checks, row clicks and token
 * refresh, and also as the loading view passed to the adapter.
 */
public class MyOrder extends TitleBarActivity implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener,
        RefreshTokenListener, LoadingView {

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mFop_ll;

    @Bind(R.id.rg_container)
    RadioGroup rgContainer;

    @Bind(R.id.view_tab)
    View viewTab;

    private ListView mListView;
    private FrameLayout.LayoutParams params;
    /**
     * The page last requested; onResponse reads it to decide whether a result replaces the list
     * (page 1) or is appended to it.
     */
    private int currentPage = 1;
    /**
     * The page last received successfully; pull-up asks for the page after it, and a tab change
     * resets it to 0.
     */
    private int loadedPage;
    private OrderAdapter orderAdapter;

    private ProgressDialog progressDialog;
    /**
     * The rows given to the adapter; product-list results are converted into this same order type
     * so that both endpoints share one list.
     */
    private List<OrderListResponse.DataEntity.ResultsEntity> orders;
    /**
     * The selected tab, from 0 to 4. It is set from the launch extra and then from the radio
     * group, and it picks both the endpoint and the status filter.
     */
    private int index;

    private TextView noDataIndic;
    private ImageView noDataIcon;
    private View noDataView;
    private BaseApplication app;

    /**
     * The poll started by an action response; a new action cancels the running poll before
     * replacing it, so only one poll runs at a time.
     */
    private Counter counter;
    /**
     * The value returned by the last action response; each poll tick sends it with the order
     * query.
     */
    private String data;

    /**
     * Records which action the running poll belongs to; it picks the success message once the
     * query reports finished.
     */
    private int currentFlag;
    private static final int FLAG_CANCEL = 0;
    private static final int FLAG_SHOUHUO = 1;
    private static final int FLAG_XIAOFEI = 2;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // initNoData runs first because initView hands noDataView to the adapter. initData runs
        // last because its token callback loads into the adapter that initView builds.
        initNoData();
        initView();
        initData();
    }

    private void initView() {

        setTitle(StringUtil.getString(R.string.order_list));

        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("page", 0);
        }

        ((RadioButton)rgContainer.getChildAt(index)).setChecked(true);

        params = new FrameLayout.LayoutParams(getTabWidth(index), (int)getResources().getDimension(R.dimen.tab_height));
        params.leftMargin = getTabLeftMargin(index);
        viewTab.setLayoutParams(params);

        orders = new ArrayList<>();
        orderAdapter = new OrderAdapter(this,this,this);

        mFop_ll.setAutoLoadOnBottom(true);
        mFop_ll.setPullToRefreshOverScrollEnabled(true);

        mListView = mFop_ll.getRefreshableView();

        orderAdapter.setNoDataView(noDataView);
        mListView.setAdapter(orderAdapter);

        mFop_ll.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        // The listener is set after the initial setChecked, so opening the screen does not trigger
        // onCheckedChanged; the first load comes from onTokenSuccess instead.
        rgContainer.setOnCheckedChangeListener(this);
    }

    private void initData() {
        app = BaseApplication.getInstance();
        // Without a login response no token refresh is requested, so the list is not loaded from
        // here.
        if (app.getLoginResponse() != null) {
            app.refreshToken(this, 25, this);
        }
    }

    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_dingdan_k);
        noDataIndic.setText(UIUtiles.getString(R.string.noOrder));
    }

    @Override
    public void onTokenSuccess() {
        currentPage = 1;
        load(1, getLoadingView());
    }

    private void load(int page, LoadingView loadingView) {

        // Tabs 0 and 1 use the order-list endpoint. Any other index uses the product-list
        // endpoint, and onResponse wraps those results as single-product orders.
        if (index == 0 || index == 1) {
            RequestUtils.orderList(page, getIndexMapping(index), this, loadingView);
        } else {
            RequestUtils.orderProductList(page, getIndexMapping(index), this, loadingView);
        }
    }

    /**
     * Maps a tab index to the status string sent with the request: 0 gives null, 1 to 4 give a
     * status name, and any other value gives "all".
     */
    private String getIndexMapping(int index) {
        String orderType;

        switch (index) {
            case 0:
                orderType = null;
                break;

            case 1:
                orderType = "WAIT_BUYER_PAY";
                break;

            case 2:
                orderType = "WAIT_SELLER_SEND_GOODS";
                break;

            case 3:
                orderType = "WAIT_BUYER_CONFIRM_GOODS";
                break;

            case 4:
                orderType = "TRADE_FINISHED";
                break;

            default:
                orderType = "all";
                break;
        }

        return orderType;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_0:
                index = 0;
                break;

            case R.id.rb_1:
                index = 1;
                break;

            case R.id.rb_2:
                index = 2;
                break;

            case R.id.rb_3:
                index = 3;
                break;

            case R.id.rb_4:
                index = 4;
                break;

            // An unknown id keeps the previous index, so the same tab is reloaded.
            default:
                break;
        }

        // Moves the indicator under the new tab, then clears the paging state. loadedPage becomes
        // 0, so a pull-up made before the reload answers still asks for page 1.
        params = new FrameLayout.LayoutParams(getTabWidth(index), (int)getResources().getDimension(R.dimen.tab_height));
        params.leftMargin = getTabLeftMargin(index);
        viewTab.setLayoutParams(params);

        orderAdapter.setIndex(index);
        mFop_ll.reset();

        currentPage = 1;
        loadedPage = 0;
        load(1, getLoadingView());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows map to orders two at a time: (position - 1) / 2 gives order 0 for positions 1 and
        // 2, and order 1 for positions 3 and 4.
        if (orders != null && orders.size() > 0) {

            OrderListResponse.DataEntity.ResultsEntity resultsEntity = orders.get((position - 1) / 2);
            int number = resultsEntity.getProducts().size();

            // An order with one product opens that product's details; an order with more products
            // opens its item list.
            if (number <= 1) {

                OrderDetails.start(this, resultsEntity.getProducts().get(0).getId() + "", true);
            } else {

                OrderItemList.start(this, resultsEntity.getOrderId() + "");
            }
        }
    }

    /**
     * Handles every response sent with this activity as listener. Only a successful response
     * changes data; a failed one shows its message and stops any poll and dialog. The adapter is
     * refreshed after any non-null response, and the refresh animation ends even on null.
     */
    public void onResponse(BaseResponse response) {

        if (response != null) {

            if (response.isSuccess()) {

                if (response instanceof OrderListResponse) {
                    OrderListResponse orderList = (OrderListResponse) response;
                    // Page 1 replaces the list; later pages are appended to it.
                    if (currentPage == 1) {
                        orders.clear();
                    }
                    // Recorded even when the page comes back empty, so the next pull-up asks for
                    // the page after it.
                    loadedPage = currentPage;
                    List<OrderListResponse.DataEntity.ResultsEntity> list = orderList.getData().getResults();
                    if (list != null && list.size() > 0) {

                        orders.addAll(list);
                    }

                    // When there is no further page, mFop_ll is told that all data is loaded.
                    if (!orderList.getData().hasNextPage()) {
                        if (mListView != null) {
                            mFop_ll.onAllDataLoaded();
                        }
                    }
                } else if (response instanceof OrderProductListResponse) {

                    // Each product row becomes an order holding exactly one product. It copies the
                    // order fields (number, status, quantity, cash paid) and the product fields,
                    // so the adapter and onItemClick treat it as a single-product order.
                    OrderProductListResponse orderProductList = (OrderProductListResponse) response;
                    if (currentPage == 1) {
                        orders.clear();
                    }
                    loadedPage = currentPage;
                    List<OrderProductListResponse.DataEntity.ResultsEntity> list = orderProductList.getData().getResults();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            OrderListResponse.DataEntity.ResultsEntity orderItem = new OrderListResponse.DataEntity.ResultsEntity();
                            OrderProductListResponse.DataEntity.ResultsEntity resultsEntity = list.get(i);

                            orderItem.setOrderNumber(resultsEntity.getOrderNumber());
                            orderItem.setStatus(resultsEntity.getStatus());
                            orderItem.setProductNum(resultsEntity.getNumber());
                            orderItem.setTotal(resultsEntity.getCashPay());

                            List<OrderListResponse.DataEntity.ResultsEntity.ProductsEntity> products = new ArrayList<>();
                            OrderListResponse.DataEntity.ResultsEntity.ProductsEntity product = new OrderListResponse.DataEntity.ResultsEntity.ProductsEntity();

                            product.setId(resultsEntity.getId());
                            product.setStatus(resultsEntity.getStatus());
                            product.setType(resultsEntity.getType());
                            product.setUrlImageSmall(resultsEntity.getUrlImageSmall());
                            product.setName(resultsEntity.getName());
                            product.setAttributesJson(resultsEntity.getAttributesJson());
                            product.setPriceKks(resultsEntity.getPriceKks());
                            product.setPrice(resultsEntity.getPrice());
                            product.setNumber(resultsEntity.getNumber());
                            product.setCashPostage(resultsEntity.getCashPostage());
                            product.setCanSure(resultsEntity.getCanSure());
                            product.setCanComment(resultsEntity.getCanComment());
                            product.setCanCommentAdded(resultsEntity.getCanCommentAdded());
                            product.setCodeUrl(resultsEntity.getCodeUrl());

                            products.add(product);

                            orderItem.setProducts(products);

                            orders.add(orderItem);
                        }
                    }

                    if (!orderProductList.getData().hasNextPage()) {
                        if (mListView != null) {
                            mFop_ll.onAllDataLoaded();
                        }
                    }
                } else if (response instanceof CancelResponse) {

                    // currentFlag and data are set before the poll starts, because each tick reads
                    // data and the finished query reads currentFlag.
                    currentFlag = FLAG_CANCEL;

                    CancelResponse cancelResponse = (CancelResponse) response;
                    data = cancelResponse.getData();

                    // Polls the order status until it reports finished or the 60 * 1000 counter
                    // runs out. Each tick first cancels this activity's pending requests so polls
                    // do not stack. A poll still running from an earlier action stops first.
                    if (counter != null) {
                        counter.cancel();
                    }
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            RequestManager.cancelAll(MyOrder.this);
                            RequestUtils.orderQuery(data, MyOrder.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(MyOrder.this);
                            progressDialog.dismiss();
                            MyToast.showMiddle("操作失败");
                        }
                    });

                } else if (response instanceof DeleteResponse) {

                    // After a delete, the list reloads from page 1.
                    MyToast.showBottom(UIUtiles.getString(R.string.deleteOK));

                    currentPage = 1;
                    load(1, getLoadingView());
                } else if (response instanceof OderProductUseResponse) {

                    // Polls the same way as after a cancel, flagged FLAG_XIAOFEI so that a
                    // finished query shows useOK; only the timeout toast differs.
                    currentFlag = FLAG_XIAOFEI;

                    OderProductUseResponse oderProductUseResponse = (OderProductUseResponse) response;
                    data = oderProductUseResponse.getData();

                    if (counter != null) {
                        counter.cancel();
                    }
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            RequestManager.cancelAll(MyOrder.this);
                            RequestUtils.orderQuery(data, MyOrder.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(MyOrder.this);
                            progressDialog.dismiss();
                            MyToast.showMiddle("验码失败");
                        }
                    });

                } else if (response instanceof OderProductShouhuoResponse) {

                    // Polls the same way again, flagged FLAG_SHOUHUO so that a finished query
                    // shows shouhuoOK.
                    currentFlag = FLAG_SHOUHUO;

                    OderProductShouhuoResponse oderProductShouhuoResponse = (OderProductShouhuoResponse) response;
                    data = oderProductShouhuoResponse.getData();

                    if (counter != null) {
                        counter.cancel();
                    }
                    counter = new Counter(60 * 1000, new Counter.CountListener() {
                        @Override
                        public void onCount(int currentCount) {
                            RequestManager.cancelAll(MyOrder.this);
                            RequestUtils.orderQuery(data, MyOrder.this, null);
                        }

                        @Override
                        public void onCountOver() {
                            RequestManager.cancelAll(MyOrder.this);
                            progressDialog.dismiss();
                            MyToast.showMiddle("确认收货失败");
                        }
                    });

                } else if (response instanceof OrderQueryResponse) {

                    // A poll result. Until isFinish is "y" nothing happens here, and the next tick
                    // queries again.
                    OrderQueryResponse orderQueryResponse = (OrderQueryResponse) response;
                    PayDataBean data = orderQueryResponse.getData();

                    if (data != null && "y".equals(data.getIsFinish())) {

                        progressDialog.dismiss();
                        // Cancelling the counter ends polling. An error message takes the place of
                        // the success message, and in that case the list is not reloaded.
                        counter.cancel();

                        if (data.getErrorMessage() != null) {

                            MyToast.errorMiddle(data.getErrorMessage());
                        } else {

                            String msg = "";

                            // For example, FLAG_CANCEL set by a CancelResponse shows cancelOK, and
                            // then the list reloads from page 1.
                            switch (currentFlag) {
                                case FLAG_CANCEL:
                                    msg = UIUtiles.getString(R.string.cancelOK);
                                    break;

                                case FLAG_SHOUHUO:
                                    msg = UIUtiles.getString(R.string.shouhuoOK);
                                    break;

                                case FLAG_XIAOFEI:
                                    msg = UIUtiles.getString(R.string.useOK);
                                    break;

                                default:
                                    break;
                            }

                            MyToast.showBottom(msg);

                            currentPage = 1;
                            load(1, getLoadingView());
                        }
                    }
                }
            } else {

                // On failure, shows the server message, stops any running poll and closes the
                // dialog.
                MyToast.showBottom(response.getMsg());

                if (counter != null) {
                    counter.cancel();
                }

                if (progressDialog != null) {

                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }

            // Runs after every non-null response, including action and poll results, so the
            // adapter is handed the current orders each time.
            orderAdapter.setList(orders);
        }

        // Ends the pull or load-more animation for every response, null included.
        if (mListView != null) {
            mFop_ll.onRefreshComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When a screen started from here returns RESULT_OK, the list reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            currentPage = 1;
            load(1, getLoadingView());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests are dropped first, so a response for an earlier page is not handled
        // against the reset currentPage.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, getLoadingView());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // The page after the last one loaded is set before the request is sent.
        currentPage = loadedPage + 1;
        load(currentPage, getLoadingView());
    }

    /**
     * Left edge of the indicator: the start of the tab's fifth of the window, plus half the space
     * left beside its label. With a 1000 px window, position 2, a 2-character label and size15 of
     * 30 px: 200 * 2 = 400, then (200 - 60) / 2 = 70, giving 470.
     */
    private int getTabLeftMargin(int position) {

        int leftMargin = 0;
        leftMargin += WindowUtil.getWindowWidth(this) / 5 * position;

        int left = (int) (WindowUtil.getWindowWidth(this) / 5 - ((RadioButton)rgContainer.getChildAt(position)).getText().length() * getResources().getDimension(R.dimen.size15));

        return leftMargin + left / 2;
    }

    /**
     * Indicator width is the label length times size15. For example, 2 characters at 30 px give
     * 60, the same text width that getTabLeftMargin subtracts.
     */
    private int getTabWidth(int position) {
        return ((RadioButton)rgContainer.getChildAt(position)).getText().length()
                *  (int) getResources().getDimension(R.dimen.size15);
    }

    /**
     * page is the tab index, 0 to 4, that initView checks when the screen opens.
     */
    public static void start(Context context, int page) {

        Intent intent = new Intent(context, MyOrder.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    /**
     * Stops a running poll, so it neither queries nor reports a failure after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (counter != null) {
            counter.cancel();
        }
    }

    /**
     * Shows a new dialog on each call. hideLoadingView leaves it open; it is closed by a finished
     * or timed-out poll, a failed response, or errorLoadingView.
     */
    @Override
    public void showLoadingView() {
        progressDialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {

        // Expects showLoadingView to have run first, because progressDialog is dismissed without a
        // null check.
        progressDialog.dismiss();
        progressDialog = null;
    }
}
