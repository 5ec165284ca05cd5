/*
 * Row holder for an image-upload parameter: it shows the parameter's name, a horizontally
 * scrolling RecyclerView of images, and a tip with the maximum image count. onFindView must run
 * first, because it binds the views and sets the layout manager that onBindData relies on.
 * onBindData then attaches an UploadImageAdapter sized by the parameter's length and registers
 * this holder as its delete listener.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.adapter.UploadImageAdapter;
import com.quavinor.android.modules.bean.TxsbPoticeResponse;
import com.quavinor.myframework.widget.ViewHolder;

import java.util.List;

public class ImageUploadHolder extends ViewHolder<TxsbPoticeResponse.DataBean.ParamsBean> implements UploadImageAdapter.DeleteListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_tip)
    TextView tvTip;


    // 返回加载图片
    private static int REQUEST_LOAD_IMAGE = 1000;
    // 返回相机
    private int REQUEST_LOAD_CAMERA = 2000;

    private List<String> paths;


    private UploadImageAdapter uploadImageAdapter;

    private Context mContext;

    /**
     * The context is kept for the layout manager and for each UploadImageAdapter built in
     * onBindData.
     */
    public ImageUploadHolder(Context context) {
        mContext = context;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 设置RecyclerView 水平滚动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onBindData(TxsbPoticeResponse.DataBean.ParamsBean data) {
        // A new adapter is built on every bind, so a recycled row does not keep the previous
        // param's adapter.
        uploadImageAdapter = new UploadImageAdapter(mContext,data.getLength());
        uploadImageAdapter.setDeleteListener(this);
        recyclerView.setAdapter(uploadImageAdapter);
        tvTitle.setText(data.getName());
        tvTip.setText("最多可以上传" + data.getLength() +"张图");
    }

    @Override
    public void onDelete(List<String> mList, int position) {

    }
}
