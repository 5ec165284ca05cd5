/*
 * Fills a horizontal strip of product cards for a JingxuanAdapter row. Each card holder binds its
 * views in its constructor and keeps the bound product. It shows the thumbnail, name, a sale price
 * and a struck-out original price. A tap opens product details, either by URL or by a set of
 * product identifiers.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

public class JingxuanFragAdapter extends SimpleRecyclerAdapter<ProductsRecycler> {

    public JingxuanFragAdapter(Context context) {
        super(context, R.layout.item_jingxuan_block);
    }

    @Override
    public RecyclerViewHolder<ProductsRecycler> getViewHolder(View itemView) {
        return new BlockViewHolder(itemView);
    }

    public class BlockViewHolder extends RecyclerViewHolder<ProductsRecycler> {

        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.iv_title)
        TextView ivTitle;
        @Bind(R.id.tv_sellprice)
        TextView tvSellprice;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.cv_item)
        RelativeLayout cvItem;

        /**
         * The last bound product, which onItemClick reads. It stays null until the first bind, and
         * clicks before then do nothing.
         */
        private ProductsRecycler data;

        public BlockViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the views are found once per inflated card, not on
            // every bind.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(ProductsRecycler data) {
            this.data = data;
            String url = data.getThumbnailUrl();
            if (StringUtil.isNull(url)) {
                ivPic.setImageResource(R.mipmap.img_morentu);
            } else {
                // A missing thumbnail URL shows the default image. Otherwise the image loads at
                // 210 dp square with that default as placeholder.
                HttpUtil.loadImage(url, ivPic, R.mipmap.img_morentu,
                        WindowUtil.dpToPx(context, 210.0F),
                        WindowUtil.dpToPx(context, 210.0F));
            }

            ivTitle.setText(data.getName());
            // The sale price comes from priceKks and the original price from price. Both are shown
            // with a ¥ prefix after formatting through getTwoDecimal.
            tvSellprice.setText("¥" + MathUtils.getTwoDecimal(data.getPriceKks()));
            tvPrice.setText("¥" + MathUtils.getTwoDecimal(data.getPrice()));
            // The original price is struck through to set it apart from the sale price above it.
            ViewUtils.crossOut(tvPrice);
        }

        @OnClick(R.id.cv_item)
        public void onItemClick() {
            if (data != null) {
                // With no URL, details open from the product, user, store, movie, webcast and
                // order fields. With a URL, details open from that URL alone.
                if (data.getToOpenUrl() == null) {
                    GoodsDetails.start(context, data.getAffiliateProductId(), data.getUserId(), data.getStoreCodeId(),data.getMovieId(),data.getWebcastId(), data.getOrderType(),data.getOrderValue());
                } else {
                    MyLogUtils.d("BlockViewHolder: onClick--> position = " + getPosition());
                    GoodsDetails.start(context, data.getToOpenUrl());
                }
            }
        }
    }

}
