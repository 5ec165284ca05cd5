/*
 * Shows the items the user follows, fetched with RequestUtils.getAttenBars, in a pull-to-refresh
 * list whose rows swipe open to a single delete button. onAttach builds the empty-state view and
 * the backing list. afterInject wires up the list and, when a login exists, refreshes the token,
 * so that onTokenSuccess loads page 1. Pull-down reloads page 1, pull-up asks for the next page,
 * and onResponse merges each page into bobaList before handing it to the adapter. A swipe delete
 * removes the row first and sends an unfollow request, and the result either keeps the row gone or
 * puts it back.
 */
package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.Boba.activity.BobaActivity;
import com.quavinor.android.modules.Boba.adapter.BobaAttentionAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.GetAttenBarsResponse;
import com.quavinor.android.modules.bean.LiveAttenBarResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.view.MyPullToRefreshSwipeMenuListView;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenu;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuCreator;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuItem;
import com.quavinor.myframework.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class VpBobaFragment extends BaseFragmentV4 implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView>, RefreshTokenListener, AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {
    @Bind(R.id.mFop_ll)
    MyPullToRefreshSwipeMenuListView mPullRefreshListView;

    private BaseApplication app;

    private SwipeMenuCreator creator;
    private SwipeMenuListView mListView;

    private List<GetAttenBarsResponse.DataEntity.ResultsEntity> bobaList;
    private View noDataView;
    private ImageView noDataIcon;
    private TextView noDataIndic;
    private BobaAttentionAdapter adapter;

    /**
     * Page number of the request in flight. A value of 1 means the next list result replaces
     * bobaList instead of extending it.
     */
    private int currentPage = 1;
    /**
     * Last page that arrived successfully. It only moves on success, so after a failed pull-up the
     * next pull-up asks for the same page again.
     */
    private int loadedPage = 0;
    /**
     * Row taken out by a swipe delete, kept with its index until the unfollow result arrives so
     * that a failed result can restore it. It is null when nothing is pending.
     */
    private GetAttenBarsResponse.DataEntity.ResultsEntity removedBoba;
    private int removedPosition;
    private FragmentActivity activity;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_boba;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The view is inflated without a parent, so its layout params are set by hand. The value
        // -1 is MATCH_PARENT, which lets the empty view fill the list.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_bobak);
        noDataIndic.setText(UIUtiles.getString(R.string.nothings));

        bobaList = new ArrayList<GetAttenBarsResponse.DataEntity.ResultsEntity>();
        app = BaseApplication.getInstance();
        // Kept for createMenu. The cast requires the host to be a FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Without a login nothing is loaded here, and the first page only comes from a pull. With
        // a login, onTokenSuccess starts the load once the token is refreshed.
        if(app.getLoginResponse() != null){
            app.refreshToken(getActivity(), 26, this);
        }

        adapter = new BobaAttentionAdapter(getActivity());
        adapter.setNoDataView(noDataView);

        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        // The adapter, swipe menu and item clicks all go on the inner list. The refresh callbacks
        // go on the pull-to-refresh wrapper.
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);

        /**************设置滑动监听******************/
        creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                createMenu(menu);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(this);

        mPullRefreshListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Each row gets exactly one menu item, which is why onMenuItemClick treats index 0 as delete.
     */
    private void createMenu(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity);
        // set item background
        deleteItem.setBackground(R.color.nav_red);
        // set item width
        deleteItem.setWidth(UIUtil.Dp2Px(activity, 60));
        // set a icon
        deleteItem.setIcon(R.mipmap.ic_delete);
        // add to menu
        menu.addMenuItem(deleteItem);
    }


    @Override
    public void onTokenSuccess() {
        currentPage = 1;
        load(1, getLoadingView());
    }

    /**
     * 加载吧
     *
     * @param position   页数
     * @param loadingView  加载视图
     */
    private void load(int position, LoadingView loadingView) {
        RequestUtils.getAttenBars(position, this, loadingView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (bobaList != null && bobaList.size() > 0) {
            // The click position runs one ahead of bobaList, so 1 is subtracted. For example, a
            // tap at position 1 opens bobaList.get(0).
            GetAttenBarsResponse.DataEntity.ResultsEntity boba = bobaList.get(position - 1);
            BobaActivity.start(getActivity(), boba.getId() + "", boba.getStoreId(), boba.getUserId(), null);
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // click the "delete" item
        if (index == 0) {
            if (bobaList != null && bobaList.size() > 0) {
                // Unlike onItemClick, the menu position indexes bobaList directly.
                GetAttenBarsResponse.DataEntity.ResultsEntity data = bobaList.get(position);
                // Only bobaList changes here. The adapter is not given the list until onResponse.
                bobaList.remove(position);
                removedBoba = data;
                removedPosition = position;
                // The result comes back through onResponse as a LiveAttenBarResponse, where
                // removedBoba decides whether the row returns.
                RequestUtils.liveAttenBar(false, data.getStoreId(), data.getId() + "", this, getLoadingView());
            }

        } else {
            return true;
        }
        return false; // close the menu
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof GetAttenBarsResponse) {
                    GetAttenBarsResponse stores = (GetAttenBarsResponse) response;
                    // Page 1 replaces the list and later pages append. After a pull-up from
                    // loadedPage 2, currentPage is 3 and its rows follow the first two pages.
                    if (currentPage == 1) bobaList.clear();
                    loadedPage = currentPage;

                    if (stores.getData() != null) {
                        List<GetAttenBarsResponse.DataEntity.ResultsEntity> list = stores.getData().getResults();
                        if (list != null && list.size() > 0)
                            bobaList.addAll(list);
                        // When the server reports no next page, the widget is told that the last
                        // page has arrived.
                        if (!stores.getData().hasNextPage() && mListView != null)
                            mPullRefreshListView.onAllDataLoaded();
                    }
                } else if (response instanceof LiveAttenBarResponse) {
                    LiveAttenBarResponse liveAttenBarResponse = (LiveAttenBarResponse) response;
                    removedBoba = null;
                    // An operType of "02" selects the follow-success text. Any other value selects
                    // the cancel-success text.
                    String operType = liveAttenBarResponse.getData().getOperType();
                    String msg;
                    if ("02".equals(operType)) {
                        msg = "关注成功";
                    } else {
                        msg = "取消成功";
                    }
                    MyToast.showBottom(msg);
                }

            } else {
                if (response instanceof LiveAttenBarResponse && removedBoba != null) {
                    // Math.min keeps the index in range if the list shrank meanwhile. For example,
                    // removedPosition 5 with 3 rows left puts the row back at the end, at index 3.
                    bobaList.add(Math.min(removedPosition, bobaList.size()), removedBoba);
                    removedBoba = null;
                }
                MyToast.showBottom(response.getMsg());
            }

            // This runs for every non-null response, success or not. A row removed in
            // onMenuItemClick therefore disappears once a successful unfollow result arrives,
            // and a failed one puts it back.
            adapter.setList(bobaList);
        }

        // This ends the refresh indicator whether or not a response came back.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pending requests for this fragment are dropped first, so an older page cannot arrive
        // after the reset to page 1.
        RequestManager.cancelAll(this);
        currentPage = 1;
        // A null loading view is passed here, unlike onTokenSuccess, which uses the fragment's
        // loading view.
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        RequestManager.cancelAll(this);
        // This asks for the page after the last one loaded. currentPage then names
        // the page in flight, which onResponse checks.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
