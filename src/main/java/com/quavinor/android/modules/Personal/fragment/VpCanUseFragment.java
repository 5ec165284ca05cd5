/*
 * Shows the user's rebate coupons in a paged pull-to-refresh list. onAttach builds the empty-state
 * view, the backing list and the adapter, then starts the first request; at that point the list
 * widget may not be bound yet, which is why the response handler checks mListView. afterInject
 * attaches the adapter and the listeners once the view is bound. onResponse clears the list for
 * page 1 and appends for later pages. A pull down reloads page 1, and a pull up requests the page
 * after loadedPage. Tapping a row opens its URL. A share action from the adapter records the
 * rebate and store ids, then shows a share popup whose success callback posts a statistics
 * request.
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
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Personal.adapter.CanUseYouhuiquanAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.RebateMineResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.view.SharePopup;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class VpCanUseFragment extends BaseFragmentV4 implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener2<ListView>,CanUseYouhuiquanAdapter.OnItemCheckChangeListener {
    /**
     * Page of the request in flight; onResponse reads it to decide between replacing and
     * appending.
     */
    private int currentPage = 1;
    /**
     * Last page whose response carried data; pull-up requests build on it.
     */
    private int loadedPage;
    private CanUseYouhuiquanAdapter adapter;
    private ImageView noDataIcon;
    private View noDataView;
    private TextView noDataIndic;
    private ListView mListView;
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;
    /**
     * Accumulates every loaded page and is the same list handed to the adapter, so adapter
     * positions index into it.
     */
    private List<RebateMineResponse.DataEntity.ResultsEntity> rebateList;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_hongbao;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The view is inflated without a parent, so list-compatible layout params are set here to
        // let it fill the list area.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_yhq_none);
        noDataIndic.setText(StringUtil.getString(R.string.noYouhuiquan));
        rebateList=new ArrayList<>();
        adapter = new CanUseYouhuiquanAdapter(getActivity());
        currentPage = 1;
        // Only this first load passes a loading view; refreshes pass null and rely on the
        // pull-to-refresh indicator.
        load(1, getLoadingView());

    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Depends on the adapter and noDataView created in onAttach, and on mPullRefreshListView
        // already being bound.
        adapter.setNoDataView(noDataView);
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (rebateList!=null&&rebateList.size()>0)
                {
                    // Click positions are shifted down by one, so tapping position 3 opens
                    // rebateList.get(2).
                    MaDianActivity.start(getActivity(), rebateList.get(position-1).getToOpenUrl(), "n");
                }
            }
        });

        adapter.setOnItemCheckChangeListener(this);
        popupFactory = new SharePopup(getActivity());
        popupFactory.setUmShareListener(umShareListener);

    }

    private void load(int page, LoadingView loadingView) {
        RequestUtils.rebateMine(page, "n",this, loadingView);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // This fragment is also the listener for the share statistics request, so other response
        // types leave the list unchanged but still reset the adapter and end the refresh.
        if (response != null) {
            if (response instanceof RebateMineResponse) {
                RebateMineResponse ball = (RebateMineResponse) response;
                // Only a page-1 response clears, so a refresh replaces the contents while a
                // load-more appends to them.
                if (currentPage == 1) {
                    rebateList.clear();
                }
                if (ball.getData() != null) {
                    // loadedPage moves only when data is present. For example, with loadedPage at
                    // 2, a pull up asks for page 3; if that response has no data, loadedPage stays
                    // 2 and the next pull up asks for page 3 again.
                    loadedPage = currentPage;
                    List<RebateMineResponse.DataEntity.ResultsEntity> resultsEntity = ball.getData().getResults();
                    if (resultsEntity != null && resultsEntity.size() > 0) {
                        rebateList.addAll(resultsEntity);
                    }
                    if (!ball.getData().hasNextPage()) {
                        if (mListView != null) {
                            mPullRefreshListView.onAllDataLoaded();
                        }
                    }
                }
            }
            adapter.setList(rebateList);
        }
        // Runs even for a null response, so the refresh indicator always stops.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Drops outstanding requests for this fragment so a stale page response cannot arrive
        // after currentPage has been reset.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // Asks for the page after the last one loaded, so the first load-more asks for page 2.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }

   private SharePopup popupFactory;
    /**
     * 友盟分享监听事件
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LoginResponse info = BaseApplication.getInstance().getLoginResponse();
            if (info != null) {
                // 分享返利统计，类型01
                RequestUtils.statRecevie(shareRebateId+"",currentStoreId,"01",VpCanUseFragment.this,null);
            }
            MyToast.showMiddle("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    //分享返利id记录保存
    private int shareRebateId;
    private String currentStoreId;
    @Override
    public void onItemShare(int position,ShareData shareData) {
        // The position comes from the adapter and indexes rebateList directly, without the shift
        // used by the click handler.
        shareRebateId=rebateList.get(position).getRebateId();
        currentStoreId=rebateList.get(position).getStoreCodeId();
        // popupFactory is created in afterInject, so this only works once the view has been set
        // up.
        popupFactory.setShareData(shareData);
        popupFactory.showPopupWindow();
    }
}
