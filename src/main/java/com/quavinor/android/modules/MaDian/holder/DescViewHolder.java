/*
 * Shows a store's description and opens the store card screen when the description block is
 * tapped. Binding writes the description text and copies name, description, follow count, product
 * count, QR code path, scan count, id and open URL into a new MaDianCardData, which the click
 * handler later passes to MaDianCard.start.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianCard;
import com.quavinor.android.modules.bean.MaDianCardData;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.myframework.widget.RecyclerViewHolder;

public class DescViewHolder extends RecyclerViewHolder<StoreResponse.DataEntity> {

    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.rl_introduce)
    RelativeLayout rlIntroduce;

    private Context context;
    private MaDianCardData maDianCardData;
    public DescViewHolder(View itemView,Context context) {
        super(itemView);
        this.context = context;
        // ButterKnife.bind fills tvIntroduce and rlIntroduce and wires the click, so those fields
        // are usable only after this line.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBindData(StoreResponse.DataEntity obj) {
        tvIntroduce.setText(obj.getDescription());
        // A fresh object per bind keeps a recycled holder from carrying the previous store's card
        // data.
        maDianCardData = new MaDianCardData();
        maDianCardData.setMadianName(obj.getName());
        maDianCardData.setMadianDesc(obj.getDescription());
        maDianCardData.setGuanzhuNum(obj.getAttenNum());
        maDianCardData.setProductNum(obj.getProductCount());
        maDianCardData.setErweimaUrl(obj.getQrcodePath());
        maDianCardData.setSaomaNum(obj.getScanNum());
        maDianCardData.setMadianId(obj.getId());
        maDianCardData.setToOpenUrl(obj.getToOpenUrl());
    }

    @OnClick(R.id.rl_introduce)
    public void openMadianCard(View v){
        // Before the first bind maDianCardData is still null and is passed on as such.
        MaDianCard.start(context,maDianCardData);
    }
}
