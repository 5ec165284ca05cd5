/*
 * Shows the user's delivery addresses in a pull-to-refresh list and, when opened with the
 * 'activity' extra 28, lets a tap return the chosen address to the caller. afterInject builds the
 * empty-state view and adapter, then issues the first list request; onResponse copies each list
 * reply into addressList and hands it to the adapter. Pull-down, returning from the edit screen
 * and the insert button all lead back to load, with this activity's pending requests cancelled
 * first. Both back paths send result 28 when nothing is loaded.
 */
package com.quavinor.android.modules.Address.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.modules.Address.adapter.AddressManagerAdapter;
import com.quavinor.android.modules.bean.AddressListResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍: 地址管理
 * 主要功能和作用: 地址管理
 */
public class AddressManager extends TitleBarActivity implements Response.Listener,
        PullToRefreshBase.OnRefreshListener<ListView>, TitleBar.OnBackClickListener {


    /**
     * Value of the 'activity' launch extra, or -1 when it is absent; 28 turns on returning a
     * picked address.
     */
    private int activity;

    private View noDataView;

    private TextView noDataIndic;

    private ImageView noDataIcon;

    private ListView mAddressList;

    @Bind(R.id.mFop_ll)
    MyPullToRefreshListView myPullToRefreshListView;
    @Bind(R.id.mEv_inster)
    TextView mEvInster;

    private AddressManagerAdapter adapter;
    /**
     * Addresses from the latest list reply; cleared and refilled on each AddressListResponse, and
     * read by the item click and back handlers.
     */
    private List<AddressListResponse.DataEntity> addressList;
    public int currentPage = 1;
    private Intent intent;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {

        setTitle(UIUtiles.getString(R.string.address_manager));

        noDataView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_view, null,false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.FILL_PARENT));
        noDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
        noDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
        noDataIcon.setImageResource(R.mipmap.img_kb);
        noDataIndic.setText("您还没有收货地址噢！");

        intent = getIntent();
        if(intent != null){
            activity = intent.getIntExtra("activity", -1);
        }

        adapter = new AddressManagerAdapter(this);
        adapter.setNoDataView(noDataView);

        myPullToRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mAddressList = myPullToRefreshListView.getRefreshableView();
        mAddressList.setAdapter(adapter);

        myPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myPullToRefreshListView.setOnRefreshListener(this);

        addressList = new ArrayList<>();

        // The first load passes the activity's loading view; later reloads pass null instead.
        load(getLoadingView());

        mAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(addressList != null && addressList.size() > 0){

                    // Tapped positions are one past the addressList index, so position 1 selects
                    // entry 0.
                    AddressListResponse.DataEntity dataEntity = addressList.get(position -1);
                    if(activity == 28){
                        intent.putExtra("city", dataEntity);
                        // The chosen entry goes back under 'city' on the launching intent, which
                        // is reused as the result data.
                        setResult(28, intent);
                        finish();
                    }
                }
            }
        });

    }

    @OnClick(R.id.mEv_inster)
    public void insert(View v) {

        Intent intent = new Intent(this, AddressEditSave.class);
        // Request code 0; onActivityResult reloads the list whatever code or result comes back.
        startActivityForResult(intent, 0);

    }


    @Override
    public void onResponse(Object response) {

        if(response != null){

            if(response instanceof AddressListResponse){
                AddressListResponse addressListResponse = (AddressListResponse) response;
                MyLogUtils.d("addressListResponse: " + addressListResponse);
                // Clearing first means an empty or null data list leaves addressList empty instead
                // of keeping old rows.
                addressList.clear();

                List<AddressListResponse.DataEntity> list =  addressListResponse.getData();
                if(list != null && list.size() > 0){
                    addressList.addAll(list);
                }
            }

            // Runs for any non-null response, so a reply of another type re-sends the current list
            // unchanged.
            adapter.setList(addressList);

        }

        // Stops the pull-to-refresh indicator after every reply, null ones included.
        if(mAddressList != null){
            myPullToRefreshListView.onRefreshComplete();
        }

    }

    private void load(LoadingView loadingView){

        RequestUtils.addressList(this, loadingView);

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cancelling first keeps an older reply from arriving after the fresh one and overwriting
        // it.
        RequestManager.cancelAll(this);//取消之前的网络请求
        load(null);
    }

    @Override
    public void onBackClick() {
        if(activity == 28){
            // When no address is loaded, the caller still receives result 28 with its own intent
            // even though nothing was picked.
            if(addressList == null || addressList.size() == 0){
                setResult(28, intent);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if(activity == 28){
            // Same rule as onBackClick, applied before the default back handling closes the
            // screen.
            if(addressList == null || addressList.size() == 0){
                setResult(28, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogUtils.d("addressList: " + addressList.size());
        // Reloads after any return from AddressEditSave, whether it was opened by insert or by the
        // adapter's edit icon.
        RequestManager.cancelAll(this);//取消之前的网络请求
        load(null);
    }

    /**
     * Starts the screen without the 'activity' extra, so activity stays -1 and taps on rows return
     * nothing.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, AddressManager.class);
        context.startActivity(intent);

    }
}
