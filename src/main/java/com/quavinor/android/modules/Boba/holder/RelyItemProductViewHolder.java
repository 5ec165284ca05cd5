/*
 * Shows a set of products as one horizontal list inside a single holder. onFindView binds the
 * views, gives the RecyclerView a horizontal LinearLayoutManager and attaches a
 * JingxuanFragAdapter. onBindData then turns each incoming product entry into a ProductsRecycler
 * and hands the whole list to that adapter. The user, store, webcast and order values passed to
 * the constructor are copied onto every item, so all products in one holder share them. onFindView
 * must run before onBindData, because the adapter is created there.
 */
package com.quavinor.android.modules.Boba.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.Jingxuan.adapter.JingxuanFragAdapter;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RelyItemProductViewHolder extends ViewHolder<List<GetReplyDetailResponse.DataEntity.ResultsEntity.ProductDtosEntity>> {
    @Bind(R.id.recycler_view)
    RecyclerView productRecyView;
    private JingxuanFragAdapter productAdapter;
    private Context context;
    private int imageSize;
    private String affiliateUserId;//会员id
    private String storeCodeId;
    private String webcastId;
    private String orderType;
    private String orderValue;


    private List<GetReplyDetailResponse.DataEntity.ResultsEntity.ProductDtosEntity> data;

    /**
     * The context is kept for building the layout manager and adapter in onFindView; the string
     * values are the shared ones that onBindData stamps onto each product.
     */
    public RelyItemProductViewHolder(Context context,int imageSize,String affiliateUserId,String storeCodeId,String webcastId,
                                     String orderType,String orderValue) {
        this.context = context;
        this.imageSize = imageSize;
        this.affiliateUserId = affiliateUserId;
        this.storeCodeId = storeCodeId;
        this.webcastId = webcastId;
        this.orderType = orderType;
        this.orderValue = orderValue;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRecyView.setLayoutManager(linearLayoutManager);
        productAdapter = new JingxuanFragAdapter(context);
        productRecyView.setAdapter(productAdapter);
    }

    @Override
    public void onBindData(List<GetReplyDetailResponse.DataEntity.ResultsEntity.ProductDtosEntity> data) {
        // A fresh list is built on every bind, so the adapter only ever receives the current
        // products. data must not be null because data.size() is called on it; an empty list
        // simply hands the adapter an empty list.
        List<ProductsRecycler> productList = new ArrayList<>();
        for(int i=0;i<data.size();i++){
            GetReplyDetailResponse.DataEntity.ResultsEntity.ProductDtosEntity product = data.get(i);
            ProductsRecycler productsEntity = new ProductsRecycler();
            productsEntity.setThumbnailUrl(product.getUrlImage());
            productsEntity.setName(product.getName());
            productsEntity.setPriceKks(product.getPriceKks());
            productsEntity.setPrice(product.getPrice());
            // The entry's own id becomes the item's affiliate product id, while the user id below
            // comes from the constructor rather than from the entry.
            productsEntity.setAffiliateProductId(product.getId());
            productsEntity.setUserId(affiliateUserId);
            productsEntity.setStoreCodeId(storeCodeId);
            productsEntity.setWebcastId(webcastId);
            productsEntity.setOrderType(orderType);
            productsEntity.setOrderValue(orderValue);
            productList.add(productsEntity);
        }
        // The adapter's contents are replaced in a single call once the loop has finished.
        productAdapter.setList(productList);
    }
}
