/*
 * Shows a store's promotions as a horizontal strip. The constructor builds one YouhuiAdapter and
 * horizontal layout per holder; each bind turns the store data into zero to three YouhuiBean
 * entries, in the fixed order rebate, coupon, raffle, each tagged with the store id, and hands the
 * new list to that adapter.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.adapter.YouhuiAdapter;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.modules.bean.YouhuiBean;
import com.quavinor.myframework.widget.RecyclerViewHolder;

import java.util.ArrayList;

public class PromotionViewHolder extends RecyclerViewHolder<StoreResponse.DataEntity> {

    @Bind(R.id.rv_youhui)
    RecyclerView recyclerYouhui;
    private YouhuiAdapter youhuiAdapter;
    private String storeId;

    public PromotionViewHolder(View itemView, Context context ,String storeId,String storeSite) {
        super(itemView);
        // Binding must come before the adapter setup, since recyclerYouhui is null until this
        // call.
        ButterKnife.bind(this,itemView);
        this.storeId = storeId;
        youhuiAdapter = new YouhuiAdapter(context,recyclerYouhui, storeSite);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerYouhui.setLayoutManager(linearLayoutManager);
        recyclerYouhui.setAdapter(youhuiAdapter);
    }

    @Override
    public void onBindData(StoreResponse.DataEntity data) {
        // A new list per bind; if no promotion applies it stays empty and the strip shows nothing.
        ArrayList<YouhuiBean> mYouhuiList = new ArrayList<>();
        // Only the exact string "y" turns on the rebate entry; null or any other value skips it.
        if("y".equals(data.getHasRebate())){
            YouhuiBean youhuiBean = new YouhuiBean();
            youhuiBean.setStoreCodeId(storeId);
            youhuiBean.setType(YouhuiBean.Youhui.Rebate);
            mYouhuiList.add(youhuiBean);
        }
        // Coupon amount and claimed state are copied from the coupon object; a null coupon adds no
        // entry.
        if(data.getCoupon() != null){
            YouhuiBean youhuiBean = new YouhuiBean();
            youhuiBean.setStoreCodeId(storeId);
            youhuiBean.setType(YouhuiBean.Youhui.Coupon);
            youhuiBean.setAmount(data.getCoupon().getAmount());
            youhuiBean.setIsGet(data.getCoupon().getIsGet());
            mYouhuiList.add(youhuiBean);
        }
        // The raffle entry carries id, name and open URL for the adapter to use.
        if(data.getRaffle() != null){
            YouhuiBean youhuiBean = new YouhuiBean();
            youhuiBean.setStoreCodeId(storeId);
            youhuiBean.setType(YouhuiBean.Youhui.Raffle);
            youhuiBean.setId(data.getRaffle().getId());
            youhuiBean.setName(data.getRaffle().getName());
            youhuiBean.setToOpenUrl(data.getRaffle().getToOpenUrl());
            mYouhuiList.add(youhuiBean);
        }
        youhuiAdapter.setList(mYouhuiList);
    }
}
