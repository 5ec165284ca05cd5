/*
 * Shows a paged, pull-to-refresh list of stores and lets the user follow or unfollow each one.
 * Pages are requested through RequestUtils.storeList with this fragment as the listener, and
 * onResponse either replaces storeList (after a pull-down or resume) or appends to it (after a
 * pull-up), then gives the adapter a read-only view of it. currentPage, loadedPage and
 * isPullDownToRefresh are shared by the refresh callbacks and onResponse, so each pull sets them
 * before calling load. Follow and unfollow results come back through the same onResponse.
 */
package com.quavinor.android.modules.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.adapter.StoreListAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.android.modules.bean.OperaStoreResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.modules.bean.StoreListResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.app.BaseFragmentV4;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.view.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 
 * @ClassName: MadianFrag 
 * @Description: 店铺列表
 *
 */
public class MadianFrag extends BaseFragmentV4 implements Response.Listener<BaseResponse>, PullToRefreshBase.OnRefreshListener2<ListView>, StoreListAdapter.OnItemCheckChangeListener {
	private StoreListAdapter slAdapter;
	private View noDataView;
	private ImageView noDataIcon;
	private TextView noDataIndic;
	private List<StoreListResponse.DataEntity.StoresEntity> storeList;
	/**
	 * Page most recently requested; pages start at 1.
	 */
	private int currentPage = 1;
	/**
	 * Set to currentPage only when a store-list response carries data, so a pull-up that gets no
	 * data does not move it forward.
	 */
	private int loadedPage;
	MyPullToRefreshListView mPullRefreshListView;
	/**
	 * When true, the next store-list response replaces storeList instead of appending to it; only
	 * a pull-up sets it back to false.
	 */
	private boolean isPullDownToRefresh = false;
	private ListView mPtrList;
	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_madian_layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Built here rather than in afterInject because afterInject hands this view to the
		// adapter, which must also exist by then.
		noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_view, null,false);
		// AbsListView.LayoutParams are the params type for children of a list, and these fill its
		// width and height.
		noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
		noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
		noDataIcon.setImageResource(R.mipmap.img_md_k);
		noDataIndic.setText("吼吼，什么都没有~");
		storeList = new ArrayList<>();
		slAdapter = new StoreListAdapter(getActivity());
		LoginResponse loginResponse = BaseApplication.getInstance().getUserInfoFromPreference();
		// With no stored user info, page 1 is loaded at attach time; onResume separately reloads
		// page 1 whenever a login response exists.
		if(loginResponse == null){
			currentPage = 1;
			load(1,getLoadingView());
		}
	}

	@Override
	protected void afterInject(Bundle savedInstanceState) {
		mPullRefreshListView = (MyPullToRefreshListView) root.findViewById(R.id.mFop_ll);
		slAdapter.setNoDataView(noDataView);
		mPullRefreshListView.setAutoLoadOnBottom(true);
		mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
		mPtrList = mPullRefreshListView.getRefreshableView();
		mPtrList.setAdapter(slAdapter);
		// Routes pull-down to onPullDownToRefresh and pull-up to onPullUpToRefresh.
		mPullRefreshListView.setOnRefreshListener(this);
		slAdapter.setOnItemCheckChangeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		LoginResponse loginResponse = BaseApplication.getInstance().getLoginResponse();
		if(loginResponse != null){
			isPullDownToRefresh = true;
			currentPage = 1;
			load(1,getLoadingView());
		}
	}

	/**
	 * Attach and resume pass getLoadingView(), while both pull callbacks pass null.
	 */
	private void load(int page, LoadingView lv) {
        RequestUtils.storeList(page,this, lv);
	}

	@Override
	public void onResponse(BaseResponse response) {
		if (response != null) {
			if (response instanceof StoreListResponse) {
				StoreListResponse stores = (StoreListResponse) response;
				if(stores.getData() != null) {
					// Set even when the page has no stores, so an empty page counts as loaded: if
					// page 3 comes back empty, loadedPage is 3 and the next pull-up asks for page
					// 4.
					loadedPage = currentPage;
					List<StoreListResponse.DataEntity.StoresEntity> items = stores.getData().getStores();
					// An empty page changes nothing here, so on a pull-down the earlier rows stay
					// in storeList.
					if (items != null && items.size() > 0) {
						if (isPullDownToRefresh) {
							// storeList now holds the response's own list, so later appends and
							// removals act on that list.
							storeList = items;
						} else {
							storeList.addAll(items);
						}
						// Only checked for a page that has stores; an empty last page does not
						// call onAllDataLoaded.
						if (!stores.getData().getPageResult().hasNextPage() && mPtrList != null) {
							mPullRefreshListView.onAllDataLoaded();
						}
					}
				}
			} else if (response instanceof OperaStoreResponse) {
				OperaStoreResponse operaStoreResponse = (OperaStoreResponse) response;
				if (operaStoreResponse.isSuccess()) {
				}
			}
			// This runs for every non-null response, including follow and unfollow results.
			// A read-only view of storeList, typed as the adapter's rows; removals in storeList show
			// through it.
			slAdapter.setList(Collections.unmodifiableList(storeList));
		}
		// Runs even for a null response, so the pull indicator is always ended; the check covers
		// responses that arrive from the attach-time load before afterInject sets the views.
		if (mPtrList != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onItemGuanzhuChange(int position) {
		// The adapter's popup button unfollows: the unchecked path of onItemCheckedChange.
		if (storeList.get(position) != null) {
			// The id is read before the row is removed, because removal shifts every later
			// position down by one.
			RequestUtils.operaStore("no",storeList.get(position).getId(),this,getLoadingView());
			storeList.remove(position);
			slAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemShare(int position, ShareData shareData) {
		// This list has no share popup.
	}

	public void onItemCheckedChange(CheckBox chkGuanzhu, boolean isChecked, int position) {
		// Checked sends a follow ("yes") and relabels the box as cancel; unchecked sends an
		// unfollow ("no"), relabels it, and drops the row from the list.
		if(isChecked){
			chkGuanzhu.setText(getResources().getString(R.string.cancel));
			if (storeList.get(position) != null) {
				RequestUtils.operaStore("yes",storeList.get(position).getId(),this,getLoadingView());
			}
		}else{
			chkGuanzhu.setText(getResources().getString(R.string.guanzhu));
			if (storeList.get(position) != null) {
				RequestUtils.operaStore("no",storeList.get(position).getId(),this,getLoadingView());
				storeList.remove(position);
				slAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Outstanding requests are cancelled before isPullDownToRefresh and currentPage change,
		// since onResponse reads both.
		RequestManager.cancelAll(this);
		isPullDownToRefresh = true;
		currentPage = 1;
		load(currentPage, null);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		RequestManager.cancelAll(this);
		isPullDownToRefresh = false;
		// Asks for the page after the last one loaded, so from page 1 this asks for page 2.
		currentPage = loadedPage + 1;
		load(currentPage, null);
	}
}
