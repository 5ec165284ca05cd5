/*
 * Shows a paged list of recommended items in a pull-to-refresh list. afterInject wires the
 * adapter, touch filter and refresh listener, then requests page 1 with a loading view. Pulling
 * down reloads page 1 and pulling up asks for the page after the last confirmed one. Each request
 * reports back to onResponse, which merges results into jingxuanList and hands the whole list to
 * the adapter. currentPage and requestedPage together separate the page already applied from the
 * page in flight.
 */
package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.modules.Jingxuan.adapter.JingxuanAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.JingxuanItem;
import com.quavinor.android.modules.bean.RecommendsListResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Frag for 精选
 */
public class JingxuanFrag extends BaseFragmentV4 implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView> {

    private JingxuanAdapter adapter;
    /**
     * currentPage is the last page whose successful response was applied, and requestedPage is the
     * page of the latest request. onResponse copies requestedPage into currentPage only on
     * success, so a failed page-3 request leaves currentPage at 2 and the next pull-up asks for 3
     * again.
     */
    private int currentPage = 1;
    private int requestedPage = 1;

    private List<JingxuanItem> jingxuanList;

    MyPullToRefreshListView mPullRefreshListView;
    private ListView mListView;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_jingxuan_layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The empty-state view is built here so it already exists when afterInject passes it to
        // the adapter. It is inflated without a parent, so explicit AbsListView params are set to
        // make it fill the list.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_mr);
        noDataIndic. setText("吼吼，什么都没有~");
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        mPullRefreshListView = (MyPullToRefreshListView) root.findViewById(R.id.mFop_ll);

        adapter = new JingxuanAdapter(getActivity());

        adapter.setNoDataView(noDataView);

        jingxuanList = new ArrayList<JingxuanItem>();

        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);

        // Consume mostly-horizontal moves so the list does not react to them
        mListView.setOnTouchListener(new View.OnTouchListener() {

            private int downX;
            private int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int curX = (int) event.getX();
                        int curY = (int) event.getY();
                        // A move is consumed when vertical travel is not larger than horizontal
                        // travel. For example, down at (10,10) and move to (40,20) gives 10 <= 30,
                        // so it is consumed, and ties also count as horizontal. DOWN and other
                        // actions return false, so the list still receives them.
                        ret = Math.abs(curY - downY) <= Math.abs(curX - downX);
                }
                return ret;
            }
        });

        mPullRefreshListView.setOnRefreshListener(this);

        currentPage = requestedPage = 1;
        // Only this first load shows the loading view, while refresh loads pass null.
        load(1, getLoadingView());
    }

    private void load(int p, LoadingView v) {
        RequestUtils.recommendsList(p, this, v);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (null != response) {
            if (response.isSuccess()) {
                if (response instanceof RecommendsListResponse) {
                    RecommendsListResponse responseRec = (RecommendsListResponse) response;
                    MyLogUtils.d("RecommendsListResponse: " + responseRec);
                    // The page is confirmed only after a successful list response arrives.
                    currentPage = requestedPage;
                    // Page 1 replaces the accumulated items and later pages append to them.
                    if (currentPage == 1) {
                        jingxuanList.clear();
                    }

                    List<JingxuanItem> list = responseRec.getData().getResults();

                    if (null != list && list.size() > 0) {
                        jingxuanList.addAll(list);
                    }
                    // When the server reports no next page, the view is told that all data is
                    // loaded.
                    if (!responseRec.getData().hasNextPage() && null != mListView) {
                        mPullRefreshListView.onAllDataLoaded();
                    }
                }
            } else {
                MyToast.showBottom(response.getMsg());
            }
            // The adapter is refreshed on failure too, so the existing items stay shown.
            adapter.setList(jingxuanList);
        }
        // The refresh indicator is ended even for a null response, once the list view has been set
        // up in afterInject.
        if (null != mListView) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Outstanding requests for this fragment are cancelled first, so a late response for an
        // older page is not applied under the new requestedPage.
        RequestManager.cancelAll(this);
        currentPage = requestedPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // The next page comes from the confirmed page, not the last request. If a page-3 request
        // is cancelled, currentPage 2 still yields page 3 on the next pull-up, so no page is
        // skipped.
        requestedPage = currentPage + 1;
        load(requestedPage, null);
    }
}
