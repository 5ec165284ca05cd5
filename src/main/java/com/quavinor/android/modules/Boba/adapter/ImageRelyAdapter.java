/*
 * Shows the images of a reply in a RecyclerView, each cell loading the thumbnail URL into
 * item_rely_image with img_morentu as the placeholder. setList also builds imgs, the full-size
 * URLs in the same order as the items. A tap on a cell opens ImageActivity with that whole list
 * and the tapped position. Margins follow the same rule as ImageAdapter: each holder saves them
 * once and zeroes them only for the last item.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.Image.ImageActivity;
import com.quavinor.android.modules.bean.GetReplyDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageRelyAdapter extends SimpleRecyclerAdapter<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity> {
    private int width;
    private int height;
    /**
     * Full-size image URLs, where index i matches item i. It is rebuilt on every setList and read
     * when a cell is tapped.
     */
    private List<String> imgs = new ArrayList<>();

    public ImageRelyAdapter(Context context, int width, int height) {
        super(context, R.layout.item_rely_image);
        this.width = width;
        this.height = height;
    }

    @Override
    public void setList(List<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity> data) {
        // imgs is cleared and refilled from mList in order. For example, a reply with 3 images
        // leaves 3 URLs in imgs.
        super.setList(data);
        imgs.clear();
        for (int i = 0; i < mList.size(); i++) {
            imgs.add(mList.get(i).getImageUrl());
        }
    }

    @Override
    public RecyclerViewHolder<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity> getViewHolder(View view) {
        return new MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerViewHolder<GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity> {
        @Bind(R.id.item_ad_pager_view)
        ImageView imageView;
        private GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity data;
        private int[] layoutMargins;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(GetReplyDetailResponse.DataEntity.ResultsEntity.ImagesEntity data) {
            this.data = data;
            // The cell loads the thumbnail, while the viewer opened on click gets the full
            // imageUrl values from imgs.
            String url = data.getThumbnailUrl();
            if (StringUtil.isNull(url)) {
                imageView.setImageResource(R.mipmap.img_morentu);
            } else {
                HttpUtil.loadImage(url, imageView, R.mipmap.img_morentu, width, height);
            }
            // The last item has its margins set to zero. Other items keep the layout's margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            // The margins are saved once per holder, before the change below, so other positions
            // can get them back after this holder showed the last item.
            if (layoutMargins == null) {
                layoutMargins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
            }
            // Only the item at mList.size() - 1 loses its margins.
            if (position == mList.size() - 1) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(layoutMargins[0], layoutMargins[1], layoutMargins[2], layoutMargins[3]);
            }
            imageView.setLayoutParams(params);
        }

        /**
         * This opens the viewer over all reply images, starting at this cell. For example, tapping
         * the third cell passes imgs and position 2.
         */
        @OnClick(R.id.item_ad_pager_view)
        public void image(View view) {
            ImageActivity.start(context, imgs, position);
        }
    }
}
