/*
 * Lists the user's lottery entries in a pull-to-refresh list and opens a tapped entry's URL in a
 * web view. Setup builds an empty-state view for the adapter, then refreshes the token only when a
 * login response exists; onTokenSuccess starts the first load with a loading view, and a pull
 * starts later ones without it. Every reply lands in onResponse, which replaces the whole list and
 * ends the refresh.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Personal.adapter.LuckyAdapter;
import com.quavinor.android.modules.WebView.CookiesWebView;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LotteryChanceResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的抽奖
 */
public class MyLucky extends TitleBarActivity implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener<ListView>, RefreshTokenListener, AdapterView.OnItemClickListener {

    private BaseApplication app;

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;
    private ListView mPtrList;
    private LuckyAdapter mAdapter;

    /**
     * Holds the last successfully loaded entries; the adapter is given this same list.
     */
    private List<LotteryChanceResponse.DataEntity> mList;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_normal;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Must run before the adapter is made, since noDataView is passed to it.
        setNodata();

        mList = new ArrayList<>();
        app = BaseApplication.getInstance();
        setTitle(UIUtiles.getString(R.string.myLucky));
        // Without a login response no token refresh happens, so no first load is requested.
        if (app.getLoginResponse() != null) {
            app.refreshToken(this, 26, this);
        }

        mAdapter = new LuckyAdapter(this);
        mAdapter.setNoDataView(noDataView);

        // Auto-load at the bottom is on, while onResponse calls onAllDataLoaded after each good
        // reply.
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPtrList = mPullRefreshListView.getRefreshableView();
        mPtrList.setAdapter(mAdapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPtrList.setOnItemClickListener(this);
    }

    private void setNodata() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));

        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);

        noDataIcon.setImageResource(R.mipmap.icon_shouqi_kong);
        noDataIndic.setText(UIUtiles.getString(R.string.noLucky));
    }

    // 获取数据
    private void load(LoadingView loadingView) {
        RequestUtils.lotteryChance(this, loadingView);
    }

    @Override
    public void onTokenSuccess() {
        load(getLoadingView());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is position minus one, so position 1 opens the first entry; taps while the
        // list is empty are ignored.
        if (mList != null && mList.size()>0){
            CookiesWebView.start(this, "抽奖", mList.get(position - 1).getOpenUrl());
        }
    }
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof LotteryChanceResponse) {
                    LotteryChanceResponse lotteryChanceResponse = (LotteryChanceResponse) response;
                    // A successful reply replaces earlier entries rather than appending, so a
                    // refresh shows only the new data.
                    mList.clear();
                    if (lotteryChanceResponse.getData()!=null){
                        List<LotteryChanceResponse.DataEntity> list = lotteryChanceResponse.getData();
                        if (list != null && list.size() > 0) mList.addAll(list);
                        if(mPtrList != null){
                            mPullRefreshListView.onAllDataLoaded();
                        }
                    }

                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
            // Runs after failures too, so the adapter is refreshed with whatever mList already
            // held.
            mAdapter.setList(mList);
        }
        // The refresh indicator is ended for every reply, including null and failed ones.
        if (mPtrList != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests for this activity are cancelled before the new load, which runs without
        // a loading view.
        RequestManager.cancelAll(this);
        load(null);
    }
}
