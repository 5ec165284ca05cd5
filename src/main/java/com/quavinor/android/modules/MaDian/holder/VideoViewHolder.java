/*
 * Shows a horizontal strip of videos with a count label and tracks which one is selected. The
 * constructor sizes the items and wires a VideoAdapter whose clicks come back to onVideoClick.
 * onBindData stores the list and pushes it to the adapter. On a click, the outer listener is told
 * first; when the position differs from the current one, each entity's selected flag is rewritten
 * and the list is pushed again. The list in data and currentVideoPosition are shared by the bind
 * and click paths.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.adapter.MadianDetailAdapter;
import com.quavinor.android.modules.MaDian.adapter.VideoAdapter;
import com.quavinor.android.modules.bean.FeatureProductsResponse;
import com.quavinor.android.view.FullyLinearLayoutManager;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;

import java.util.List;

/**
 * 描述：视频
 */
public class VideoViewHolder extends RecyclerViewHolder<List<FeatureProductsResponse.DataEntity.MoviesEntity>> implements VideoAdapter.OnVideoClickListener {

    @Bind(R.id.tv_video_num)
    TextView tvVideoNum;
    @Bind(R.id.ll_relation_video)
    LinearLayout llRelationVideo;
    @Bind(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @Bind(R.id.layout_video)
    LinearLayout layoutVideo;

    private final Context context;
    private int currentVideoPosition;      //当前视频位置
    private List<FeatureProductsResponse.DataEntity.MoviesEntity> data;
    private MadianDetailAdapter.OnItemVideoClickListener onItemClickListener;
    private MadianDetailAdapter adapter;
    private VideoAdapter videoAdapter;                //视频适配器

    public VideoViewHolder(View itemView, Context context, String storeId,
                           MadianDetailAdapter.OnItemVideoClickListener onItemClickListener,
                           MadianDetailAdapter adapter, int currentVideoPosition) {
        super(itemView);
        // Fields must be bound before recyclerVideo is used below, or they are still null.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.adapter = adapter;
        this.currentVideoPosition = currentVideoPosition;

        int dp12 = UIUtil.Dp2Px(12);                        //两边间距
        // Item width comes from the context, a count of 2 and the 12dp side margin.
        int width = UIUtil.operateImageSize(context, 2, dp12);  //计算图片的大小
        // Keeps a 16:9 ratio with integer math: a width of 330 gives 2970 / 16 = 185.
        int height = width * 9 / 16;

        //横向
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context);
        linearLayoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
        recyclerVideo.setLayoutManager(linearLayoutManager);
        videoAdapter = new VideoAdapter(context, width, height);
        // Registering this holder routes item clicks into onVideoClick below.
        videoAdapter.setOnItemClickListener(this);       //视频点击事件
        recyclerVideo.setAdapter(videoAdapter);
    }

    @Override
    public void onBindData(List<FeatureProductsResponse.DataEntity.MoviesEntity> data) {
        this.data = data;
        // Re-applies the stored position, which is the constructor's value until a click changes
        // it.
        setVideoData(currentVideoPosition);
    }

    private void setVideoData(int videoPosition) {
        videoAdapter.setList(data);
        // Expects a non-null list, since the count text is built from its size.
        tvVideoNum.setText(data.size() + "");
        currentVideoPosition = videoPosition;
    }

    @Override
    public void onVideoClick(int position) {
        // The outer listener hears every click, including repeat clicks on the current video.
        if (onItemClickListener != null) {
            onItemClickListener.onVideoClick(position);
        }
        // A repeat click on the current position leaves the flags and the adapter untouched.
        if (currentVideoPosition != position) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    FeatureProductsResponse.DataEntity.MoviesEntity entity = data.get(i);
                    // Leaves exactly one entity selected: position 2 in a list of 4 sets only
                    // index 2. An out-of-range position clears all flags.
                    if (position == i) {
                        entity.setSelected(true);
                    } else {
                        entity.setSelected(false);
                    }
                }
            }
            // Re-sets the adapter list so the new flags are drawn, and records the position as
            // current.
            setVideoData(position);
        }
    }
}
