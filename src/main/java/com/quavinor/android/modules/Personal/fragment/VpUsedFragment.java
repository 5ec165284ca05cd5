/*
 * Shows a paged list of used rebate coupons in a pull-to-refresh list, with an empty-state view
 * when there are none. onAttach builds the empty view, list and adapter and requests page 1, and
 * afterInject connects the bound list to the adapter and refresh listener. The pull handlers
 * cancel pending requests and call load. onResponse merges each reply into rebateList, records the
 * last page loaded and ends the refresh. currentPage and loadedPage carry the paging state between
 * these calls.
 */
package com.quavinor.android.modules.Personal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.quavinor.android.modules.Personal.adapter.UsedYouhuijuanAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.RebateMineResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class VpUsedFragment extends BaseFragmentV4 implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView> {

    protected int getLayoutRes() {
        return R.layout.fragment_my_hongbao;
    }

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;

    private ListView mListView;

    /**
     * currentPage is the page last requested and tells onResponse whether to clear the list;
     * loadedPage is the last page whose reply had data.
     */
    private int currentPage = 1;           //当前的页数
    private int loadedPage;

    private UsedYouhuijuanAdapter adapter;

    private ImageView noDataIcon;
    private TextView noDataIndic;

    private View noDataView;

    private List<RebateMineResponse.DataEntity.ResultsEntity> rebateList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Inflated with no parent, the empty view gets AbsListView layout params so that it fills
        // the list when the adapter shows it.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);

        noDataIcon.setImageResource(R.mipmap.img_yhq_none);
        noDataIndic.setText(StringUtil.getString(R.string.noYouhuiquanUsed));

        rebateList = new ArrayList<RebateMineResponse.DataEntity.ResultsEntity>();
        adapter = new UsedYouhuijuanAdapter(getActivity());
        currentPage = 1;

        // The first page is fetched before the views are bound, using the base fragment's loading
        // view.
        load(1, getLoadingView());
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        adapter.setNoDataView(noDataView);
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
    }

    private void load(int page, LoadingView view) {
        // Every request passes the fixed flag "y" along with the page and this fragment as the
        // listener.
        RequestUtils.rebateMine(page, "y", this, view);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (null != response) {
            if (response instanceof RebateMineResponse) {
                RebateMineResponse rebateMineResponse = ((RebateMineResponse) response);
                // A reply to page 1 replaces the list, while later pages are appended.
                if (currentPage == 1) {
                    rebateList.clear();
                }
                if (rebateMineResponse.getData() != null) {
                    // loadedPage moves only when data is present. After loadedPage 2, a reply with
                    // null data keeps it at 2, so the next pull-up requests page 3 again.
                    loadedPage = currentPage;
                    List<RebateMineResponse.DataEntity.ResultsEntity> couponList = rebateMineResponse.getData().getResults();
                    if (couponList != null && couponList.size() > 0) {
                        rebateList.addAll(couponList);
                    }
                    if (rebateMineResponse.getData().hasNextPage() == false && mListView != null) {
                        mPullRefreshListView.onAllDataLoaded();
                    }
                }
            }

            adapter.setList(rebateList);
        }
        // mListView is null until afterInject, so a reply to the onAttach request that arrives
        // first skips the list calls.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests are cancelled before currentPage returns to 1, and page 1 is then
        // reloaded without a loading view.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // currentPage is set to the page after the last one loaded before the request, so
        // onResponse sees the page it asked for.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
