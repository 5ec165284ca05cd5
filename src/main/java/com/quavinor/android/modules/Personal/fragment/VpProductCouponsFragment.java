/*
 * Shows the user's product coupons in a paged pull-to-refresh list, using the same flow as the
 * rebate list. onAttach prepares the empty-state view, the list and the adapter, then fires the
 * first request before the view is bound. afterInject wires the adapter and the listeners once
 * binding is done. onResponse replaces the contents on page 1 and appends on later pages. Pull
 * down reloads page 1, pull up requests loadedPage + 1, and tapping a row opens the goods detail
 * for that coupon.
 */
package com.quavinor.android.modules.Personal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.Personal.adapter.ProductCouponsAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CouponProductResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class VpProductCouponsFragment extends BaseFragmentV4 implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Page of the request in flight; onResponse checks it to decide whether to clear couponList.
     */
    private int currentPage = 1;
    private int loadedPage;
    private ProductCouponsAdapter hongbaoAdapter;
    private ImageView noDataIcon;
    private View noDataView;
    private TextView noDataIndic;
    private ListView mListView;
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_hongbao;
    }

    /**
     * Holds all loaded pages and is the list passed to the adapter.
     */
    private List<CouponProductResponse.DataEntity.ResultsEntity> couponList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Inflated with no parent, so list layout params are set explicitly to let the empty view
        // fill the list.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_hongb_k00);
        noDataIndic.setText("暂时没有红包~");
        couponList = new ArrayList<>();
        hongbaoAdapter = new ProductCouponsAdapter(getActivity());
        currentPage = 1;
        // Only this initial load shows a loading view; pull refreshes pass null.
        load(1, getLoadingView());
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        hongbaoAdapter.setNoDataView(noDataView);
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(hongbaoAdapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (couponList!=null&&couponList.size()>0)
                {
                    // The row position is shifted down by one, so position 1 opens the first
                    // coupon.
                    GoodsDetails.start(getActivity(),couponList.get(position-1).getToOpenUrl());
                }

            }
        });
    }

    private void load(int page, LoadingView loadingView) {
        RequestUtils.couponProduct(page, this, loadingView);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof CouponProductResponse) {
                CouponProductResponse ball = (CouponProductResponse) response;
                // Clearing only for page 1 makes pull-down replace the list while load-more
                // appends.
                if (currentPage == 1) {
                    couponList.clear();
                }
                if (ball.getData() != null) {
                    // loadedPage advances only when data is present, so a page that comes back
                    // without data is requested again on the next pull up.
                    loadedPage = currentPage;
                    List<CouponProductResponse.DataEntity.ResultsEntity> resultsEntity = ball.getData().getResults();
                    if (resultsEntity != null && resultsEntity.size() > 0) {
                        couponList.addAll(resultsEntity);
                    }
                    if (!ball.getData().hasNextPage()) {
                        if (mListView != null) {
                            mPullRefreshListView.onAllDataLoaded();
                        }
                    }
                }
            }
            hongbaoAdapter.setList(couponList);
        }
        // Runs even when the response is null, so the refresh spinner is always stopped.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cancels pending requests for this fragment so an older page's response cannot land after
        // the page counter is reset.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // Asks for the page after the last one loaded, so the first load-more requests page 2.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
