/*
 * Shows a store's data in a vertical pull-to-refresh list. afterInject puts the layout manager and
 * adapter on the RecyclerView, registers the refresh listener, then fills the adapter from the
 * serialized "storeData" argument. A pull calls onRefresh, which asks for the store again from the
 * stored open URL. onResponse then replaces storeData, retitles the activity and may refresh the
 * adapter, or shows the error and finishes the activity. storeData is the state shared by all
 * three steps: without it a pull just ends.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.adapter.MadianListAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.MyToast;

/**
 * 码店列表fragment 
 */
public class MadianListFrag extends BaseFragmentV4 implements PullToRefreshBase.OnRefreshListener<RecyclerView>, Response.Listener<BaseResponse> {

    @Bind(R.id.mFop_ll)
    PullToRefreshRecyclerView mFopLl;

    //数据
    private StoreResponse.DataEntity storeData;
    private FragmentActivity activity;
    private RecyclerView mRecyclerView;
    private MadianListAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The RecyclerView sits inside the pull-to-refresh wrapper, so the layout manager and
        // adapter must be set on this inner view, not on the wrapper.
        mRecyclerView = mFopLl.getRefreshableView();
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MadianListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        mFopLl.setOnRefreshListener(this);
        //获取码店数据
        Bundle data = getArguments();
        if (data != null) {
            // storeData stays null when the argument is missing, and onRefresh then has no URL to
            // reload from.
            storeData = (StoreResponse.DataEntity) data.getSerializable("storeData");
            adapter.setData(storeData);
        }

    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Responses of any other type change nothing, but the refresh indicator is still stopped
        // further down.
        if (baseResponse != null && baseResponse instanceof StoreResponse) {
            // 请求成功
            if (baseResponse.isSuccess()) {
                StoreResponse storeResponse = (StoreResponse) baseResponse;
                storeData = storeResponse.getData();
                if (storeData != null) {
                    //重新设置标题
                    String title = FormatUtils.replaceEllips(storeData.getName(), 8);
                    activity.setTitle(title);
                    // The adapter only gets the new data when the feature type is exactly "y";
                    // otherwise the list keeps what it showed, although storeData and the title
                    // have already been replaced.
                    if ("y".equals(storeData.getFeatureType())) {
                        adapter.setData(storeData);
                    }
                }
            } else {
                MyToast.showBottom(baseResponse.getMsg());
                //结束当前界面
                activity.finish();
            }
        }
        // mRecyclerView is assigned only in afterInject, so this check stops the indicator only
        // once the views have been set up.
        if(mRecyclerView != null) {
            mFopLl.onRefreshComplete();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        RequestManager.cancelAll(this);
        // With no store data there is nothing to reload, so the indicator is closed at once;
        // otherwise it stays open until onResponse calls onRefreshComplete.
        if (storeData == null) {
            mFopLl.onRefreshComplete();
            return;
        }
        // The result comes back to onResponse because this fragment is passed as the listener; the
        // URL is the one kept from the last store data.
        RequestUtils.store(storeData.getToOpenUrl(), "n", this, getLoadingView());
    }
}
