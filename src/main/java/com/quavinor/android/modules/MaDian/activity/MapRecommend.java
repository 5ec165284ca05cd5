package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavinor.android.modules.MaDian.view.MapProductPopup;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.StoreCodeInfoResponse;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyToast;

/**
 * The places of a store's codes (the "storeId" extra) and what each offers. Baidu's map SDK is not
 * served, so the places are listed the way LookStore lists stores, with their distance from here,
 * instead of being marked on a map; tapping one shows its products in a MapProductPopup.
 */
public class MapRecommend extends LookStore implements AdapterView.OnItemClickListener {

    private MapProductPopup productPopup;
    private String storeCodeId;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("地图推荐");
        productPopup = new MapProductPopup(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void load(LoadingView loadingView) {
        RequestUtils.storeCodes(getIntent().getStringExtra("storeId"), this, loadingView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - mListView.getHeaderViewsCount();
        // The no-data row is no place.
        if (index >= 0 && index < stores.size()) {
            storeCodeId = stores.get(index).getId();
            RequestUtils.storeCodeProducts(storeCodeId, this, getLoadingView());
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response instanceof StoreCodeInfoResponse) {
            if (response.isSuccess()) {
                productPopup.setData(((StoreCodeInfoResponse) response).getData(), storeCodeId);
                productPopup.showPopupWindow();
            } else {
                MyToast.showBottom(response.getMsg());
            }
        } else {
            super.onResponse(response);
        }
    }

    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, MapRecommend.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }
}
