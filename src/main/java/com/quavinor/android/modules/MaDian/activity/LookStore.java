/*
 * Loads a product's stores through RequestUtils, with this activity as the response listener, and
 * shows them through LookStoreAdapter. afterInject wires pull-to-refresh, gives the adapter an
 * empty-state view, reads the device position, then makes the first request with the screen's
 * loading view. Each reply comes back to onResponse, which ends the refresh and replaces the list.
 * Subclasses can override load to request other data and reuse the layout, the adapter and the
 * stores list, passing replies they do not handle to onResponse here.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.adapter.LookStoreAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.StoreInfoResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores where a product (the "productId" extra) can be used: name, address and a phone
 * button each, the address led by the distance from here when the device knows where it is. A pull
 * down reloads.
 */
public class LookStore extends TitleBarActivity implements Response.Listener<BaseResponse> {

    protected MyPullToRefreshListView mPullRefreshListView;
    protected ListView mListView;
    protected LookStoreAdapter adapter;
    /**
     * Last successful result, never null, because onResponse always stores a list; subclasses look
     * rows up in it by position.
     */
    protected List<StoreInfoResponse.DataEntity.ResultsEntity> stores = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_normal;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("适用门店");
        mPullRefreshListView = (MyPullToRefreshListView) findViewById(R.id.mFop_ll);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // No loading view here, as the pull header already shows the progress.
                load(null);
            }
        });
        mListView = mPullRefreshListView.getRefreshableView();
        adapter = new LookStoreAdapter(this);
        adapter.setNoDataView(createNoDataView());
        mListView.setAdapter(adapter);
        // Runs before the first request, so the adapter already has the position when the first
        // results are set.
        locate();
        load(getLoadingView());
    }

    protected void load(LoadingView loadingView) {
        // Passing this activity as listener routes the reply to onResponse.
        RequestUtils.productStores(getIntent().getStringExtra("productId"), this, loadingView);
    }

    private View createNoDataView() {
        View noDataView = UIUtiles.inflate(R.layout.layout_no_data_view);
        // AbsListView params are the type a ListView requires of its children, so this view can be
        // placed inside the list.
        noDataView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) noDataView.findViewById(R.id.no_data_icon)).setImageResource(R.mipmap.img_mr);
        ((TextView) noDataView.findViewById(R.id.no_data_indic)).setText("暂无门店~");
        return noDataView;
    }

    /**
     * Hands the last known position of any enabled provider to the adapter; without one, or
     * without the location permission, the rows show the address alone.
     */
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, and only for a cached fix; the first provider that
            // has one wins and no new fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    adapter.setLocation(location.getLatitude(), location.getLongitude());
                    return;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no distances.
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Called for every reply, failures included, so the pull header never stays spinning.
        mPullRefreshListView.onRefreshComplete();
        // Other response types are ignored here.
        if (response instanceof StoreInfoResponse) {
            if (response.isSuccess()) {
                StoreInfoResponse.DataEntity data = ((StoreInfoResponse) response).getData();
                // A missing data or results block becomes an empty list, so neither the adapter
                // nor stores ever holds null.
                stores = data != null && data.getResults() != null ? data.getResults()
                        : new ArrayList<StoreInfoResponse.DataEntity.ResultsEntity>();
                adapter.setList(stores);
            } else {
                // On failure the previous list stays on screen.
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    /**
     * The only place the productId extra is set.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, LookStore.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
}
