/*
 * Shows one recommendation, identified by the intent's result extra, in a two-column grid.
 * afterInject sets up the grid and the adapter, then requests the detail with the loading view.
 * onResponse sets the screen title from the returned data and hands that data to the adapter.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.adapter.RecommendDetailAdapter;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.RecommendDetailResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyToast;

public class RecommendDetail extends TitleBarActivity implements Response.Listener<BaseResponse>{

    @Bind(R.id.mFop_ll)
    RecyclerView mListView;

    private RecommendDetailAdapter adapter;

    private String result;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_normal_recy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        result = getIntent().getStringExtra("result");

        adapter = new RecommendDetailAdapter(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The first two positions span both columns, so each one fills a full row; from position 2
        // onward items pair up, so positions 2 and 3 share the third row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 || position == 1) ? 2 : 1;
            }
        });
        mListView.setLayoutManager(gridLayoutManager);

        // UIUtil.operateImageSize computes the image width from the two-column count and 12dp
        // spacing, and the result is passed to the adapter for its images.
        int spanCount = 2;
        int spacing = UIUtil.Dp2Px(12);
        int width = UIUtil.operateImageSize(this, spanCount, spacing);
        adapter.setImageSize(width);

        mListView.setAdapter(adapter);

        RequestUtils.recommendDetail(result, this, getLoadingView());
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response!= null){
            if (response.isSuccess()){
                if (response instanceof RecommendDetailResponse){
                    RecommendDetailResponse recommendDetailResponse = (RecommendDetailResponse) response;
                    RecommendDetailResponse.DataEntity dataEntity = recommendDetailResponse.getData();
                    if (dataEntity != null){
                        setTitle(dataEntity.getTitle());
                    }
                    // setData is also called with a null entity when the response carries no data;
                    // only the title update is skipped in that case.
                    adapter.setData(dataEntity);
                }
            }else {
                MyToast.showBottom(response.getMsg());
            }
        }
    }

    /**
     * Stores the recommendation key under the result extra that afterInject reads back.
     */
    public static void start(Context context, String result){
        Intent intent = new Intent(context, RecommendDetail.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }
}
