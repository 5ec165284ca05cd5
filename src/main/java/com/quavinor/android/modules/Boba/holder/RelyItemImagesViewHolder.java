/*
 * Binds a reply's image entries to a horizontal RecyclerView in a reusable row: onFindView builds
 * the layout manager and one ImageRelyAdapter, and each onBindData only hands that adapter the new
 * list, so onFindView has to run before the first bind.
 */
package com.quavinor.android.modules.Boba.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavinor.android.R;
import com.quavinor.android.modules.Boba.adapter.ImageRelyAdapter;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

/**
 * Shows a reply's images as a horizontal row of imageSize thumbnails; tapping one opens the image
 * viewer (ImageRelyAdapter does that).
 */
public class RelyItemImagesViewHolder extends ViewHolder<List<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity>> {
    RecyclerView imageRecyView;
    private ImageRelyAdapter imageAdapter;
    private Context context;
    private int imageSize;

    /**
     * Both values are only stored here and first read in onFindView, where the adapter is built
     * with them.
     */
    public RelyItemImagesViewHolder(Context context, int imageSize) {
        this.context = context;
        this.imageSize = imageSize;
    }

    @Override
    public void onFindView(View root) {
        imageRecyView = (RecyclerView) root.findViewById(R.id.recycler_view);
        // Created once per inflated row; onBindData only replaces the adapter's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecyView.setLayoutManager(linearLayoutManager);
        // imageSize is passed as both width and height, so every thumbnail is square.
        imageAdapter = new ImageRelyAdapter(context, imageSize, imageSize);
        imageRecyView.setAdapter(imageAdapter);
    }

    @Override
    public void onBindData(List<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity> data) {
        imageAdapter.setList(data);
    }
}
