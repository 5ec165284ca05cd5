/*
 * Row holder for the logo row: onFindView binds img from the row view through ButterKnife, and
 * onBindData loads the given URL into it with HttpUtil.loadImage, passing R.mipmap.img_mor and
 * true.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.widget.ViewHolder;

public class ImageHolder extends ViewHolder<String> {


    @Bind(R.id.img)
    ImageView img;

    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(String data) {
        HttpUtil.loadImage(data,img,R.mipmap.img_mor,true);
    }

}
