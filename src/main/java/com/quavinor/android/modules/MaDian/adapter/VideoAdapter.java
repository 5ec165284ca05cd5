/*
 * Shows movies as fixed-size tiles with a name and thumbnail, dims the tiles that are not
 * selected, and reports taps by position. The adapter itself is the click listener of every tile.
 * It turns the tapped tile into a position through the RecyclerView it remembers while attached,
 * then passes that position to the registered OnVideoClickListener.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.FeatureDetailResponse;
import com.quavinor.android.modules.bean.FeatureProductsResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends SimpleRecyclerAdapter<FeatureProductsResponse.DataEntity.MoviesEntity> implements View.OnClickListener {

    private OnVideoClickListener listener;
    /**
     * Tile size in pixels, applied to every tile's layout and used as the load size for
     * thumbnails.
     */
    private int width,height;
    private RecyclerView recyclerView;

    public void setOnItemClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    public VideoAdapter(Context context,int width,int height) {
        super(context, R.layout.item_madian_video);
        this.width = width;
        this.height = height;
    }

    /**
     * The form the older store screen (MaDianDetail) uses: its feature's movies, each shown by its
     * name and picture, 160 x 90 dp.
     */
    public VideoAdapter(List<FeatureDetailResponse.DataEntity.MoviesEntity> movies, Context context) {
        this(context, UIUtil.Dp2Px(160), UIUtil.Dp2Px(90));
        // Copies only the name and picture path from each movie into the item type this adapter
        // shows; fields that are not copied keep the item's defaults.
        List<FeatureProductsResponse.DataEntity.MoviesEntity> list = new ArrayList<>();
        for (FeatureDetailResponse.DataEntity.MoviesEntity movie : movies) {
            FeatureProductsResponse.DataEntity.MoviesEntity item = new FeatureProductsResponse.DataEntity.MoviesEntity();
            item.setName(movie.getMedia_name());
            item.setPicturePath(movie.getPicturepath());
            list.add(item);
        }
        setList(list);
    }

    @Override
    public RecyclerViewHolder<FeatureProductsResponse.DataEntity.MoviesEntity> getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerViewHolder<FeatureProductsResponse.DataEntity.MoviesEntity> {
        @Bind(R.id.iv_thumb)
        ImageView ivThumb;
        @Bind(R.id.bgView)
        View bgView;
        @Bind(R.id.tv_des)
        TextView tvDes;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(VideoAdapter.this);
            // Overwrites the inflated tile size with the adapter's width and height, so every tile
            // has the same fixed size.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }

        @Override
        public void onBindData(FeatureProductsResponse.DataEntity.MoviesEntity data) {
            tvDes.setText(data.getName());
            String picturePath = data.getPicturePath();
            // Paths that StringUtil.isNull treats as empty show the default image directly instead
            // of being loaded.
            if (StringUtil.isNull(picturePath)) {
                ivThumb.setImageResource(R.mipmap.img_morentu);
            } else {
                HttpUtil.loadImage(picturePath, ivThumb, R.mipmap.img_morentu, R.mipmap.img_morentu, width, height, false);
            }
            // bgView covers unselected tiles and is hidden on the selected one.
            if (data.isSelected()) {
                bgView.setVisibility(View.GONE);
            } else {
                bgView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored while the adapter is not attached or no listener is set.
        if (recyclerView != null && listener != null) {
            int position = recyclerView.getChildLayoutPosition(v);
            listener.onVideoClick(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only between attach and detach so onClick can map a tile view to its position.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public interface OnVideoClickListener {
        void onVideoClick(int position);
    }
}
