/*
 * Shows the stores the user follows, fetched with RequestUtils.storeAttention, in a
 * pull-to-refresh list whose adapter reports unfollow and share taps back here. When a login
 * exists, a token refresh triggers onTokenSuccess and page 1. Pull-down reloads page 1, and
 * pull-up fetches the page after loadedPage. An unfollow drops the row at once and sends
 * attentionStatus. A share opens a SharePopup, and a successful share sends point, raffle and
 * statistics requests for the remembered store, whose responses all pass through onResponse.
 */
package com.quavinor.android.modules.common.fragments;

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
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.adapter.StoreListAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.modules.bean.StoreAttentionResponse;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.SharePopup;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class VpMadianFragment extends BaseFragmentV4 implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView>, StoreListAdapter.OnItemCheckChangeListener, RefreshTokenListener {
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;

    private BaseApplication app;

    private ListView mPtrList;

    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;

    private StoreListAdapter slAdapter;

    private SharePopup popupFactory;

    private List<StoreAttentionResponse.DataEntity.ResultsEntity> storeList;

    /**
     * The page last requested. When it is 1, the next store result replaces storeList.
     */
    private int currentPage = 1;
    /**
     * Last page received successfully. Pull-up asks for this value plus one, so a failed page is
     * asked for again on the next pull.
     */
    private int loadedPage = 0;

    // 当前分享的商店
    private String currentShareStoreId;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_hongbao;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        // The value -1 is MATCH_PARENT for both sides. This is needed because the view was
        // inflated without a parent.
        noDataView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_md_k);
        noDataIndic.setText(UIUtiles.getString(R.string.nothings));

        storeList = new ArrayList<StoreAttentionResponse.DataEntity.ResultsEntity>();
        app = BaseApplication.getInstance();
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // With no login, no request is made here and the list stays empty until the user pulls.
        if(app.getLoginResponse() != null){
            app.refreshToken(getActivity(), 1, this);
        }

        slAdapter = new StoreListAdapter(getActivity());
        slAdapter.setNoDataView(noDataView);

        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPtrList = mPullRefreshListView.getRefreshableView();
        mPtrList.setAdapter(slAdapter);

        mPullRefreshListView.setOnRefreshListener(this);
        slAdapter.setOnItemCheckChangeListener(this);

        // umShareListener is set by a field initializer, so it already exists when this runs.
        popupFactory = new SharePopup(getActivity());
        popupFactory.setUmShareListener(umShareListener);
    }

    /**
     * 分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The reward and statistics requests go out only with a login, but the success toast
            // shows either way. Their responses reach onResponse, where a failure shows its
            // message and may trigger the logout branch.
            LoginResponse loginResponse = BaseApplication.getInstance().getLoginResponse();
            if(loginResponse != null){
                RequestUtils.userPoint(6, VpMadianFragment.this, null);
                RequestUtils.raffleShare(currentShareStoreId, VpMadianFragment.this, null);

                /***************** 分享成功统计 *********************/
                RequestUtils.statRecevie(null, currentShareStoreId, "02", VpMadianFragment.this, null);
            }
            MyToast.showMiddle("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onTokenSuccess() {
        currentPage = 1;
        load(1, getLoadingView());
    }

    /**
     * 加载商店列表
     *
     * @param position   页数
     * @param loadingView  加载视图
     */
    private void load(int position, LoadingView loadingView) {
        RequestUtils.storeAttention(position, this, loadingView);
    }

    @Override
    public void onItemGuanzhuChange(int position) {
        // The id is read before remove shifts the later rows down. The row leaves the list without
        // waiting for the attentionStatus result, and onResponse does not put it back.
        if(storeList.get(position) != null){
            RequestUtils.attentionStatus(storeList.get(position).getId(), this, getLoadingView());
            storeList.remove(position);
            slAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemShare(int position, ShareData data) {
        if(storeList.get(position) != null){
            // Remembered because umShareListener only learns the platform, not which store was
            // shared.
            currentShareStoreId = storeList.get(position).getId();
            popupFactory.setShareData(data);
            popupFactory.showPopupWindow();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof StoreAttentionResponse) {
                    StoreAttentionResponse stores = (StoreAttentionResponse) response;
                    // Page 1 replaces the list and later pages append. A pull-up from loadedPage 2
                    // sets currentPage to 3, so its rows follow the first two pages.
                    if (currentPage == 1) storeList.clear();
                    loadedPage = currentPage;

                    if (stores.getData() != null) {
                        List<StoreAttentionResponse.DataEntity.ResultsEntity> list = stores.getData().getResults();
                        if (list != null && list.size() > 0)
                            storeList.addAll(list);
                        // When the server reports no next page, the widget is told that the last
                        // page has arrived.
                        if (!stores.getData().hasNextPage() && mPtrList != null)
                            mPullRefreshListView.onAllDataLoaded();
                    }
                }

            } else {
                MyToast.showBottom(response.getMsg());

                // Any failed response with this code, including the share-reward ones, logs the
                // user out and opens the login screen.
                if(response.getCode() == 200401){
                    // token无效或者过期
                    app.logout();
                    LoginActivity.start(getActivity());
                }
            }

            // This runs after every non-null response, including point, raffle and statistics
            // results, so the adapter always gets the current storeList.
            slAdapter.setList(storeList);
        }

        // This ends the refresh indicator whether or not a response came back.
        if (mPtrList != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests for this fragment are dropped first, so an older page cannot land after
        // the reset to page 1.
        RequestManager.cancelAll(this);
        currentPage = 1;
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Dropping pending requests first stops a slower earlier page from being appended after
        // this one.
        RequestManager.cancelAll(this);
        // This asks for the page after the last one loaded. currentPage then names
        // the page in flight.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
