/*
 * Shows a post's products as a horizontal list. onFindView sets up a horizontal
 * LinearLayoutManager and a single JingxuanFragAdapter for the holder. onBindData converts each
 * ProductsEntity into a ProductsRecycler, adds the affiliate and order values given to the
 * constructor, and passes the new list to the adapter. onFindView must run before onBindData,
 * because the adapter is created there.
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
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductsViewHolder extends ViewHolder<List<GetPostDetailResponse.DataEntity.ProductsEntity>> {
    @Bind(R.id.recycler_view)
    RecyclerView productRecyView;
    private Context context;
    private JingxuanFragAdapter productAdapter;
    /**
     * These five values are fixed for each holder and copied into every converted product.
     */
    private String affiliateUserId;
    private String storeCodeId;
    private String webcastId;
    private String orderType;
    private String orderValue;

    public ProductsViewHolder(Context context, String affiliateUserId, String storeCodeId, String webcastId, String orderType, String orderValue) {
        this.context = context;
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
        //设置适配器
        productAdapter = new JingxuanFragAdapter(context);
        productRecyView.setAdapter(productAdapter);
    }

    @Override
    public void onBindData(List<GetPostDetailResponse.DataEntity.ProductsEntity> data) {
        // A new list is built on each bind; empty input passes an empty list to setList.
        List<ProductsRecycler> productList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            GetPostDetailResponse.DataEntity.ProductsEntity product = data.get(i);
            ProductsRecycler productsEntity = new ProductsRecycler();
            productsEntity.setThumbnailUrl(product.getUrlImage());
            productsEntity.setName(product.getName());
            productsEntity.setPriceKks(product.getPriceKks());
            productsEntity.setPrice(product.getPrice());
            // The product's id is stored as its affiliate product id.
            productsEntity.setAffiliateProductId(product.getId());
            // affiliateUserId is stored as the user id of every product.
            productsEntity.setUserId(affiliateUserId);
            productsEntity.setStoreCodeId(storeCodeId);
            productsEntity.setWebcastId(webcastId);
            productsEntity.setOrderType(orderType);
            productsEntity.setOrderValue(orderValue);
            productList.add(productsEntity);
        }
        productAdapter.setList(productList);
    }
}
