/*
 * Shows a paged list of store coupons in a pull-to-refresh list, with an empty-state view when
 * there are none. onAttach builds the empty view, list and adapter and requests page 1, and
 * afterInject connects the bound list to the adapter and listeners. Pull-down and pull-up cancel
 * pending requests and call load. onResponse merges each reply into couponList and hands it to the
 * adapter. currentPage and loadedPage are the state shared between the pull handlers and
 * onResponse.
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
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Personal.adapter.StoreCouponsAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.CouponStoreResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class VpStoreCouponsFragment extends BaseFragmentV4 implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView> {

    protected int getLayoutRes() {
        return R.layout.fragment_my_hongbao;
    }

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;

    private ListView mListView;

    /**
     * currentPage is the page of the request in flight, which onResponse reads to decide whether
     * to clear the list; loadedPage is the last page whose reply carried data.
     */
    private int currentPage = 1;           //当前的页数
    private int loadedPage;

    private StoreCouponsAdapter couponsAdapter;

    private ImageView noDataIcon;
    private TextView noDataIndic;

    private View noDataView;

    private List<CouponStoreResponse.DataEntity.ResultsEntity> couponList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The empty view is inflated without a parent, so it is given AbsListView layout params
        // that make it fill the list when the adapter shows it.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);

        noDataIcon.setImageResource(R.mipmap.img_hongb_k00);
        noDataIndic.setText("暂时没有红包~");

        couponList = new ArrayList<CouponStoreResponse.DataEntity.ResultsEntity>();
        couponsAdapter = new StoreCouponsAdapter(getActivity());
        currentPage = 1;

        // Page 1 is requested before the views are bound, using the base fragment's loading view.
        load(1, getLoadingView());
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        couponsAdapter.setNoDataView(noDataView);
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(couponsAdapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks do nothing while couponList is empty. Otherwise position is shifted down
                // by one to index couponList, so position 0 is a row before the data and position
                // 1 opens the first coupon's link.
                if(couponList != null && couponList.size() > 0){
                    MaDianActivity.startFragment(getActivity(),couponList.get(position - 1).getToOpenUrl(),"n");
                }
            }
        });
    }

    private void load(int page, LoadingView view) {
        RequestUtils.couponStore(page, this, view);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (null != response) {
            if (response instanceof CouponStoreResponse) {
                CouponStoreResponse productCoupons = ((CouponStoreResponse) response);
                // A reply to page 1, from the first load or a pull-down, replaces the list instead
                // of appending to it.
                if (currentPage == 1) {
                    couponList.clear();
                }
                if (productCoupons.getData() != null) {
                    // loadedPage advances only when data is present. With loadedPage 3, a reply
                    // without data leaves it at 3, so the next pull-up asks for page 4 again.
                    loadedPage = currentPage;
                    List<CouponStoreResponse.DataEntity.ResultsEntity> list = productCoupons.getData().getResults();
                    if (list != null && list.size() > 0) {
                        couponList.addAll(list);
                    }
                    if (productCoupons.getData().hasNextPage() == false && mListView != null) {
                        mPullRefreshListView.onAllDataLoaded();
                    }
                }
            }

            couponsAdapter.setList(couponList);
        }
        // mListView stays null until afterInject runs, so a reply to the onAttach request that
        // arrives earlier skips both list updates.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests are cancelled through RequestManager before currentPage is reset, and the page
        // is then reloaded from 1 without a loading view.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // The page after the last one loaded is set before the request is sent. For example, after
        // page 1 a pull-up asks for page 2.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
