/*
 * Shows a paged pull-to-refresh list of orders filtered by a type chosen in the launch intent,
 * which MyAfterSafe.start fills in. Loading begins only after the application refreshes the login
 * token and calls onTokenSuccess, and every load goes through RequestUtils.orderProductList with
 * this activity as listener. currentPage holds the page being requested and loadedPage the last
 * page that came back successfully; onResponse uses currentPage to replace or append to orders
 * before handing the list to the adapter.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.adapter.AfterSafeAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.OderProductShouhuoResponse;
import com.quavinor.android.modules.bean.OrderProductListResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的售后
 */
public class MyAfterSafe extends TitleBarActivity implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView>, RefreshTokenListener {
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mFop_ll;
    private BaseApplication app;
    private AfterSafeAdapter adapter;
    /**
     * Order-type selector from the "page" extra; getIndexMapping turns it into the filter string
     * sent with each request.
     */
    private int index;
    private List<OrderProductListResponse.DataEntity.ResultsEntity> orders;
    private ListView mListView;
    /**
     * Page of the request in flight: 1 makes onResponse clear orders before adding, any higher
     * value appends.
     */
    private int currentPage = 1;
    /**
     * Last page that arrived successfully; it is left unchanged when a request fails, so page 3
     * failing leaves it at 2 and the next pull-up asks for 3 again.
     */
    private int loadedPage;

    private FrameLayout.LayoutParams params;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_normal;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // initNoData must run before initView, because initView hands noDataView to the adapter
        // and would pass null otherwise.
        initNoData();
        initView();
        initData();
    }

    private void initView() {
        setTitle(StringUtil.getString(R.string.order_aftersafe));
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("page", 0);
        }
        orders = new ArrayList<>();
        adapter = new AfterSafeAdapter(this, this);
        mFop_ll.setAutoLoadOnBottom(true);
        mFop_ll.setPullToRefreshOverScrollEnabled(true);
        mListView = mFop_ll.getRefreshableView();
        adapter.setNoDataView(noDataView);
        mListView.setAdapter(adapter);
        mFop_ll.setOnRefreshListener(this);

    }

    private void initData() {
        app = BaseApplication.getInstance();
        // Without a login response no token refresh starts, so onTokenSuccess never fires and the
        // list stays empty.
        if (app.getLoginResponse() != null) {
            app.refreshToken(this, 25, this);
        }
    }

    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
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
        RequestUtils.orderProductList(page, getIndexMapping(index), this, loadingView);
    }

    private String getIndexMapping(int index) {
        String orderType;
        // Example: index 3 gives "WAIT_BUYER_CONFIRM_GOODS"; 0, 1 and any value not listed give
        // "all".
        switch (index) {
            case 2:
                orderType = "WAIT_SELLER_SEND_GOODS";
                break;
            case 3:
                orderType = "WAIT_BUYER_CONFIRM_GOODS";
                break;
            case 4:
                orderType = "TRADE_FINISHED";
                break;
            case 5:
                orderType = "AFTER_SALES";
                break;
            default:
                orderType = "all";
                break;
        }
        return orderType;
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof OrderProductListResponse) {
                    OrderProductListResponse orderProductList = (OrderProductListResponse) response;
                    // A first-page result replaces the whole list, which covers both the first
                    // load and a pull-down refresh.
                    if (currentPage == 1) {
                        orders.clear();
                    }
                    loadedPage = currentPage;
                    List<OrderProductListResponse.DataEntity.ResultsEntity> list = orderProductList.getData().getResults();
                    if (list != null && list.size() > 0) {
                        orders.addAll(list);
                    }
                    // When the server reports no next page, the list is marked as fully loaded.
                    if (!orderProductList.getData().hasNextPage() && mListView != null) {
                        mFop_ll.onAllDataLoaded();
                    }
                } else if (response instanceof OderProductShouhuoResponse) {
                    MyToast.showBottom(UIUtiles.getString(R.string.shouhuoOK));
                    currentPage = 1;
                    load(1, getLoadingView());
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
            // Runs for every non-null response, failures included, so the adapter always receives
            // the current orders list.
            adapter.setList(orders);
        }

        // Ends the refresh state even for a null response, so a pull is always finished.
        if (mListView != null) {
            mFop_ll.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cancelling before currentPage changes matters because onResponse reads currentPage to
        // choose between clearing and appending; a late reply would otherwise be handled under the
        // new page number.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, getLoadingView());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // currentPage becomes the page after the last one loaded, so the response handler sees a
        // page above 1 and appends.
        currentPage = loadedPage + 1;
        load(currentPage, getLoadingView());
    }

    /**
     * Launches this screen with page as the order-type selector that initView reads back.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, MyAfterSafe.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }
}
