package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.OrderItemList;
import com.quavinor.android.modules.bean.OrderListResponse;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

/**
 * Shows the product thumbnails of one order in a recycler row, one image per product. All rows
 * share orderId, and tapping any thumbnail opens the item list for that order, so setOrderId must
 * be called before the user can click. imgSize is passed as both the width and the height for
 * every image load.
 */
public class OrderItemAdapter extends SimpleRecyclerAdapter<OrderListResponse.DataEntity.ResultsEntity.ProductsEntity> {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private int imgSize;

    public OrderItemAdapter(Context context, int imgSize) {
        super(context, R.layout.item_order_product);
        this.imgSize = imgSize;
    }

    @Override
    public RecyclerViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerViewHolder<OrderListResponse.DataEntity.ResultsEntity.ProductsEntity> {
        @Bind(R.id.ivPic)
        ImageView ivPic;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(OrderListResponse.DataEntity.ResultsEntity.ProductsEntity data) {
            String url = data.getUrlImageSmall();
            // A null or empty URL shows the default image directly, with no load request.
            // Otherwise the same image is used as the placeholder while the load runs.
            if (StringUtil.isNull(url)) {
                ivPic.setImageResource(R.mipmap.img_morentu);
            } else {
                HttpUtil.loadImage(url, ivPic, R.mipmap.img_morentu, imgSize, imgSize);
            }
        }

        @OnClick(R.id.ivPic)
        public void clickImage(View view) {
            // orderId is read at click time, so whatever value was last set on the adapter is
            // used.
            OrderItemList.start(context, orderId);
        }
    }
}
