/*
 * A RecyclerView adapter of image URL strings. Each URL is loaded into item_aftersafe_image at the
 * given width and height through HttpUtil, with img_morentu as the placeholder. A blank string
 * shows the placeholder without a request. Each holder saves its layout margins once, so it can
 * zero them for the last item and restore them at other positions.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

public class ImageAdapter extends SimpleRecyclerAdapter<String> {
    /**
     * This target size is passed to HttpUtil.loadImage for every item.
     */
    private int width ;
    private int height;

    public ImageAdapter(Context context,int width,int height) {
        super(context, R.layout.item_aftersafe_image);
        this.width = width;
        this.height= height;
    }

    @Override
    public RecyclerViewHolder<String> getViewHolder(View view) {
        return new MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerViewHolder<String> {
        @Bind(R.id.item_ad_pager_view)
        ImageView imageView;
        /**
         * The margins from the layout are saved on the first bind, before anything changes them. A
         * holder that was once the last item can then restore the original values. For example, if
         * it gets zeros at the last position and is later bound at position 0, it gets the saved
         * margins back.
         */
        private int[] layoutMargins;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onBindData(String data) {
            // A null or empty URL, as judged by StringUtil.isNull, gets the default image
            // directly.
            if(StringUtil.isNull(data)){
                imageView.setImageResource(R.mipmap.img_morentu);
            }else{
                HttpUtil.loadImage(data, imageView, R.mipmap.img_morentu,width,height);
            }
            // The last item has its margins set to zero; other items keep the layout's margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            // This must be read before the margins are changed below, or a holder first bound as
            // the last item would save zeros.
            if (layoutMargins == null) {
                layoutMargins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
            }
            // With 3 items, only position 2 equals mList.size() - 1 and gets zero margins.
            if (position == mList.size() - 1) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(layoutMargins[0], layoutMargins[1], layoutMargins[2], layoutMargins[3]);
            }
            // Setting the params again applies the changed margins to the view.
            imageView.setLayoutParams(params);
        }
    }
}
