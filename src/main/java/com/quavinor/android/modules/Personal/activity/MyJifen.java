/*
 * Lists entries fetched by RequestUtils.pointHistory page by page in a pull-to-refresh list, with
 * the "pointNum" extra passed to JifenAdapter. The first load waits for the token refresh callback
 * onTokenSuccess; later loads come from pull-down (page 1) and pull-up (next page). Each request
 * uses this activity as listener, and onResponse merges the page into mPointHistoryList according
 * to currentPage and records it in loadedPage.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.adapter.JifenAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.PointHistoryResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的积分
 */
public class MyJifen extends TitleBarActivity implements Response.Listener<BaseResponse>, RefreshTokenListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private BaseApplication app;
    private JifenAdapter adapter;
    private List<PointHistoryResponse.DataEntity.ResultsEntity> mPointHistoryList;
    private int pointNum = 0;
    private int page = 1;
    private int currentPage = 1;
    private int loadedPage;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_jifen_layout;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.jifenTitle));
        // Defaults to 0 when the extra is absent; the adapter receives it once, at construction.
        pointNum = getIntent().getIntExtra("pointNum", 0);
        mPointHistoryList = new ArrayList<>();

        app = BaseApplication.getInstance();
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullRefreshListView.getRefreshableView();
        adapter = new JifenAdapter(this, pointNum);
        mListView.setAdapter(adapter);
        if (app.getLoginResponse() != null) {
            // The class hash code is passed where MyAfterSafe passes a fixed 25; without a login
            // response no refresh starts and the list stays empty.
            app.refreshToken(this, getClass().hashCode(), this);
        }

        mPullRefreshListView.setOnRefreshListener(this);
    }

    @Override
    public void onTokenSuccess() {
        currentPage = 1;
        load(currentPage, getLoadingView());
    }

    private void load(int page, LoadingView loadingView) {
        RequestUtils.pointHistory(page, this, loadingView);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            // Any PointHistoryResponse is merged without an isSuccess check; page 1 replaces the
            // list and later pages append.
            if (response instanceof PointHistoryResponse) {
                PointHistoryResponse pointsList = (PointHistoryResponse) response;
                if (currentPage == 1) {
                    mPointHistoryList.clear();
                }
                List<PointHistoryResponse.DataEntity.ResultsEntity> list = pointsList.getData().getResults();
                // Recorded before the rows are added, so the next pull-up requests loadedPage + 1;
                // after page 2 arrives it asks for 3.
                loadedPage = currentPage;
                if (list != null && list.size() > 0) {
                    mPointHistoryList.addAll(list);
                }
                if (!pointsList.getData().hasNextPage() && mListView != null) {
                    mPullRefreshListView.onAllDataLoaded();
                }
            }
            adapter.setList(mPointHistoryList);
        }
        // Ends the refresh state whatever the response was, null included.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        currentPage = 1;
        // Pull refreshes pass null instead of getLoadingView(), so only the first load supplies
        // the loading view.
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // Asks for the page after the last one loaded, so the response is appended.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
