/*
 * Shows point-history entries as a paged pull-to-refresh list backed by JifenDetailAdapter,
 * fetched with the same RequestUtils.pointHistory call as MyJifen. The first page is requested
 * from onTokenSuccess after the application refreshes the token; pull-down reloads page 1 and
 * pull-up asks for loadedPage + 1. onResponse merges successful pages into mPointHistoryList,
 * shows the server message on failure, and always ends the list's refresh state.
 * MyJifenDetail.start opens the screen with no extras.
 */
package com.quavinor.android.modules.Personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.adapter.JifenDetailAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.PointHistoryResponse;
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
 * Describe:我的积分详情
 */
public class MyJifenDetail extends TitleBarActivity implements RefreshTokenListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<BaseResponse> {
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mFopll;
    private BaseApplication app;
    private JifenDetailAdapter adapter;
    private ListView mListView;
    private List<PointHistoryResponse.DataEntity.ResultsEntity> mPointHistoryList;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    /**
     * currentPage is the page being requested and decides clearing versus appending in onResponse;
     * loadedPage moves only on success, so a failed page is requested again on the next pull-up.
     */
    private int currentPage = 1;
    private int loadedPage;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_normal;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.jifenDetail));
        setImageResource(R.mipmap.icon_close_zhifu);
        initNoDataView();
        app = BaseApplication.getInstance();
        mPointHistoryList = new ArrayList<>();

        mFopll.setAutoLoadOnBottom(true);
        mFopll.setPullToRefreshOverScrollEnabled(false);
        mListView = mFopll.getRefreshableView();
        adapter = new JifenDetailAdapter(this);
        mListView.setAdapter(adapter);
        // With no login response the token refresh is skipped and nothing loads.
        if (app.getLoginResponse() != null) {
            app.refreshToken(this, getClass().hashCode(), this);
        }
        mFopll.setOnRefreshListener(this);
    }

    private void load(int page, LoadingView loadingView) {
        RequestUtils.pointHistory(page, this, loadingView);
    }

    @Override
    public void onTokenSuccess() {
        currentPage = 1;
        load(currentPage, getLoadingView());
    }

    private void initNoDataView() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_hongb_k00);
        noDataIndic.setText(StringUtil.getString(R.string.noJifenHistory));
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof PointHistoryResponse) {
                // Only a successful response changes the list; a failed one keeps the existing
                // rows and shows the server message.
                if (response.isSuccess()) {
                    PointHistoryResponse pointsList = (PointHistoryResponse) response;
                    if (currentPage == 1) {
                        mPointHistoryList.clear();
                    }
                    // Example: a pull-up after page 2 sets currentPage to 3; on success loadedPage
                    // becomes 3 and the rows append, on failure it stays 2.
                    loadedPage = currentPage;
                    List<PointHistoryResponse.DataEntity.ResultsEntity> list = pointsList.getData().getResults();
                    if (list != null && list.size() > 0) {
                        mPointHistoryList.addAll(list);
                    }
                    // When the server reports no next page, the list is marked fully loaded.
                    if (!pointsList.getData().hasNextPage() && mListView != null) {
                        mFopll.onAllDataLoaded();
                    }
                }else{
                    MyToast.showBottom(response.getMsg());
                }
            }
            // The adapter is refreshed for any non-null response, even a failure or another
            // response type.
            adapter.setList(mPointHistoryList);
        }
        if (mListView != null) {
            mFopll.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests are cancelled before currentPage changes, since onResponse reads
        // currentPage to decide between clearing and appending.
        RequestManager.cancelAll(this);
        currentPage = 1;
        // Pull refreshes supply no loading view, unlike the token-triggered first load.
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // Asks for the page after the last one loaded, so the response is appended.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
    public static void start(Context context){
        Intent intent = new Intent(context,MyJifenDetail.class);
        context.startActivity(intent);
    }
}
