/*
 * Shows the logged-in user's scan history page by page in a pull-to-refresh list, with actions to
 * clear it, toggle follow on an entry and open an entry. afterInject first shows the list cached
 * in BaseApplication, then refreshes the token when a login exists. onTokenSuccess and a
 * LoginEvent both reload page 1. Every request reports to onResponse, which merges pages into
 * mStoreScanList, empties it after a clear, writes it back to the application cache and redraws.
 * currentPage is the page last asked for, and loadedPage is the page last answered, so pulling up
 * continues from the data actually shown.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.Personal.adapter.ScanHistoryAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.ClearScanHistoryResponse;
import com.quavinor.android.modules.bean.LoginEvent;
import com.quavinor.android.modules.bean.StoreScanResponse;
import com.quavinor.android.modules.common.RefreshTokenListener;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码记录
 */
public class ScanRecord extends TitleBarActivity implements Response.Listener<BaseResponse>,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener, ScanHistoryAdapter.OnItemCheckChangeListener, RefreshTokenListener {
    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView mPullRefreshListView;

    private ImageView noDataIcon;
    private TextView noDataIndic;
    private View noDataView;
    private ScanHistoryAdapter scanAdapter;
    private ListView mListView;
    /**
     * onResponse clears the list when this is 1, so every path that reloads from the start sets it
     * to 1 before calling load.
     */
    private int currentPage = 1;
    /**
     * Set only when a StoreScanResponse succeeds. It stays 0 until then, so a pull-up before any
     * answer asks for page 1.
     */
    private int loadedPage;
    private BaseApplication app;
    private List<StoreScanResponse.DataEntity.ResultsEntity> mStoreScanList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_saoma_record;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. While registered, posted events reach onEvent.
        EventBus.getDefault().register(this);
        this.setTitle(UIUtiles.getString(R.string.jilu));

        initNoData();
        mStoreScanList = new ArrayList<>();
        app = BaseApplication.getInstance();
        mPullRefreshListView.setAutoLoadOnBottom(true);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        // mListView must be set before refreshListView, which sets the adapter on it.
        mListView = mPullRefreshListView.getRefreshableView();
        List<StoreScanResponse.DataEntity.ResultsEntity> storeScan = app.getStoreScan();
        // Creates the adapter here, because setList and setOnItemCheckChangeListener below
        // dereference scanAdapter.
        refreshListView();
        // The cached entries fill the list at once, so the screen is not empty while the token
        // refresh and reload are in flight.
        if (storeScan != null && storeScan.size() > 0) {
            mStoreScanList.addAll(storeScan);
        }
        if (app.getLoginResponse() != null) {
            // When the refresh succeeds, onTokenSuccess reloads page 1 and replaces these cached
            // entries.
            app.refreshToken(this, 22, this);
        }
        setList(mStoreScanList);
        scanAdapter.setOnItemCheckChangeListener(this);
        mListView.setOnItemClickListener(this);
        mPullRefreshListView.setOnRefreshListener(this);
    }

    /**
     * The adapter is handed mStoreScanList itself, so later edits to that list are what the
     * adapter shows after the next setList.
     */
    private void setList(List<StoreScanResponse.DataEntity.ResultsEntity> list) {
        if (list.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
        scanAdapter.setList(list);
    }

    /**
     * Sends nothing without a login and only stops the refresh indicator, so callers may reset
     * currentPage without any request being sent.
     */
    private void load(int page, LoadingView loadView) {
        if (app.getLoginResponse() != null) {
            RequestUtils.storeScan(page, this, loadView);
        } else {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onTokenSuccess() {
        // Reset before load so the answer replaces the list instead of appending to it.
        currentPage = 1;
        load(1, getLoadingView());
    }

    private void initNoData() {
        noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        // Sized to fill the list in both directions.
        noDataView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_md_k);
        noDataIndic.setText(UIUtiles.getString(R.string.jilu_nodata));
    }

    /**
     * Only the first call builds and attaches the adapter; later calls just notify it of changed
     * data.
     */
    private void refreshListView() {
        if (scanAdapter == null) {
            scanAdapter = new ScanHistoryAdapter(this);
            mListView.setAdapter(scanAdapter);
            scanAdapter.setNoDataView(noDataView);
        } else {
            scanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only LoginEvent is acted on; any other posted object is ignored.
     */
    public void onEvent(Object event) {
        if (event instanceof LoginEvent) {
            currentPage = 1;
            load(1, getLoadingView());
        }
    }

    @OnClick(R.id.tv_clean)
    public void cleanData(View view) {
        // The result comes back to onResponse as a ClearScanHistoryResponse, which empties the
        // list.
        RequestUtils.scanClean(this, getLoadingView());
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (response instanceof StoreScanResponse) {
                    StoreScanResponse storeScanResponse = (StoreScanResponse) response;
                    // Page 1 replaces the list and higher pages append to it. For example, a page
                    // 2 answer adds its results after the page 1 entries.
                    if (currentPage == 1)
                        mStoreScanList.clear();
                    loadedPage = currentPage;
                    List<StoreScanResponse.DataEntity.ResultsEntity> results = storeScanResponse.getData().getResults();
                    if (results != null && results.size() > 0) {
                        mStoreScanList.addAll(results);
                    }
                    // When the server reports no next page, the list is told all data is loaded.
                    if (!storeScanResponse.getData().hasNextPage() && mListView != null) {
                        mPullRefreshListView.onAllDataLoaded();
                    }
                } else if (response instanceof ClearScanHistoryResponse) {
                    mStoreScanList.clear();
                } else if (response instanceof BaseResponse) {
                    MyToast.showBottom("操作成功");
                }
                // Runs after every successful response, so the application cache always matches
                // what is shown the next time the screen opens.
                app.setStoreScan(mStoreScanList);
                setList(mStoreScanList);
            }
        }
        // Runs for null and failed responses too, so the pull indicator never stays spinning.
        if (mListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mStoreScanList != null && mStoreScanList.size() > 0) {
            // Click positions are one ahead of list indices: position 1 opens entry 0.
            MaDianActivity.start(this, mStoreScanList.get(i - 1).getId(), "n");
        }
    }

    @Override
    public void onItemCheckedChange(CheckBox checkBox, int position) {
        boolean isChecked = checkBox.isChecked();
        checkBox.setText(isChecked ? StringUtil.getString(R.string.cancel) : StringUtil.getString(R.string.guanzhu));
        // Checked shows the cancel label and sets needAtten to "n"; unchecked shows the follow
        // label and sets it to "y". The request then sends only the entry's id.
        mStoreScanList.get(position).setNeedAtten(isChecked ? "n" : "y");
        RequestUtils.attentionStatus(mStoreScanList.get(position).getId(), this, getLoadingView());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cancels pending requests for this activity, so an older page's answer cannot arrive
        // after currentPage has been reset.
        RequestManager.cancelAll(this);
        currentPage = 1;
        // Passes no loading view, because the pull indicator already shows progress.
        load(1, null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cancels any request still in flight before moving to the next page, so an earlier answer
        // cannot change loadedPage first.
        RequestManager.cancelAll(this);
        // Follows the last page loaded: with page 2 loaded, the next page asked for is 3.
        currentPage = loadedPage + 1;
        load(currentPage, null);
    }
}
