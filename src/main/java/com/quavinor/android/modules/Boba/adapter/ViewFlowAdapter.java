package com.quavinor.android.modules.Boba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavinor.android.R;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Images of a product for a ViewFlow that turns round and round: the n images repeat over a very
 * large count, so position p shows image p % n. With no images the count is 0.
 */
public class ViewFlowAdapter extends BaseAdapter {

    private final Context context;
    private final int width;
    private final int height;
    private List<String> imageUrls = new ArrayList<>();

    public ViewFlowAdapter(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls != null ? imageUrls : new ArrayList<String>();
        notifyDataSetChanged();
    }

    /**
     * The number of real images, n.
     */
    public int getDataSize() {
        return imageUrls.size();
    }

    @Override
    public int getCount() {
        return imageUrls.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position % imageUrls.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String url = (String) getItem(position);
        if (StringUtil.isNull(url)) {
            imageView.setImageResource(R.mipmap.img_mor);
        } else {
            HttpUtil.loadImage(url, imageView, R.mipmap.img_mor, width, height);
        }
        return imageView;
    }
}
