/*
 * Displays one image from a post's image list. A non-empty URL is loaded through HttpUtil with a
 * target width of screen width minus Dp2Px(24) and a target height of the window height. Otherwise
 * the img_mor placeholder is shown.
 */
package com.quavinor.android.modules.Boba.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.GetPostDetailResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.ViewHolder;

public class ImagesViewHolder extends ViewHolder<GetPostDetailResponse.DataEntity.ImageListsEntity> {
    @Bind(R.id.img)
    ImageView img;
    private Context context;

    /**
     * The context is kept so the screen and window can be measured at bind time.
     */
    public ImagesViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(GetPostDetailResponse.DataEntity.ImageListsEntity data) {
        String thumbnailUrl = data.getImageUrl();
        if (!StringUtil.isNull(thumbnailUrl)) {
            HttpUtil.loadImage(thumbnailUrl, img, R.mipmap.img_mor, UIUtil.getScreenWidth(context) - UIUtil.Dp2Px(24), WindowUtil.getWindowHeight(context));
        } else {
            // An empty URL shows the same placeholder that the loader uses, so the row never keeps
            // a stale image.
            img.setImageResource(R.mipmap.img_mor);
        }
    }
}
