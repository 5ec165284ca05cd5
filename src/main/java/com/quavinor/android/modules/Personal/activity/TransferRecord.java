/*
 * Shows the user's withdrawal records in a pull-to-refresh list, with RecordAdapter reading from
 * one shared records list. onCreate binds the views, builds the adapter and then requests page 1.
 * Pull-down and pull-up request again through RequestUtils.withdrawList, with this activity as
 * both the response listener and the loading view. onResponse appends each returned page to
 * records, records which page arrived, and ends the refresh animation for pull gestures. The
 * gesture callbacks and onResponse share page, loadedPage and loadType, so each response is read
 * according to the gesture that set them last.
 */
package com.quavinor.android.modules.Personal.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.adapter.RecordAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.WithdrawListResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：提现记录
 */
public class TransferRecord extends TitleBarActivity implements Response.Listener<BaseResponse>, LoadingView {

    @Bind(R.id.lv_record)
    PullToRefreshListView recordList;

    private RecordAdapter adapter;
    private List<WithdrawListResponse.DatasEntity> records;

    /**
     * Pages are 1-based. Pull-down resets the page to 1, and pull-up asks for the page after the
     * last one loaded.
     */
    private int page = 1;
    /**
     * Last page whose response arrived, set only in onResponse, so a failed pull-up asks for the
     * same page again; after pages 1 and 2 load it is 2 and pull-up requests page 3.
     */
    private int loadedPage;
    // 1 first load, 2 pull-down refresh, 3 pull-up load more
    private int loadType = 1;
    private ProgressDialog progressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        // Must run before initView, which dereferences recordList.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_transfer_record;
    }

    private void initView() {
        recordList.setMode(PullToRefreshBase.Mode.BOTH);
        records = new ArrayList<>();
        adapter = new RecordAdapter(records, this);
        recordList.setAdapter(adapter);
    }

    private void initData() {
        RequestUtils.withdrawList(page, this, this);
        recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadType = 2;
                page = 1;
                RequestUtils.withdrawList(page, TransferRecord.this, TransferRecord.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadType = 3;
                page = loadedPage + 1;
                RequestUtils.withdrawList(page, TransferRecord.this, TransferRecord.this);
            }
        });
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null && response instanceof WithdrawListResponse) {
            WithdrawListResponse withdrawList = (WithdrawListResponse) response;
            // Pull-down replaces the list: old rows are dropped before page 1 is appended. The
            // first load (type 1) neither clears nor calls onRefreshComplete, since no gesture is
            // in progress.
            if (loadType == 2) {
                records.clear();
                recordList.onRefreshComplete();
            }

            if (loadType == 3) {
                recordList.onRefreshComplete();
            }

            records.addAll(withdrawList.getDatas());
            loadedPage = page;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingView() {
        progressDialog = ProgressDialog.show(this,"",true);
    }

    @Override
    public void hideLoadingView() {
        // Expects showLoadingView to have run first, because progressDialog is only assigned
        // there.
        progressDialog.dismiss();
    }
}
