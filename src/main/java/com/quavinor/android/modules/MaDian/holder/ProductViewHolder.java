/*
 * Renders one product tile in either a single-column list or a two-column grid and opens its
 * detail screen on tap. The constructor fixes the image to a square of imageSize pixels and caches
 * the item's margin params, the screen width and a 12dp padding. onBindData then fills image,
 * coupon badge, name and two-decimal prices and rewrites the cached margins from the holder's
 * position. onItemClick picks one of two GoodsDetails entry points depending on whether the
 * product carries its own open URL.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.MaDian.adapter.MadianDetailAdapter;
import com.quavinor.android.modules.bean.ProductsRecycler;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.utils.ViewUtils;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

public class ProductViewHolder extends RecyclerViewHolder<ProductsRecycler> {

    @Bind(R.id.iv_product)
    ImageView ivProduct;
    @Bind(R.id.iv_Sign)
    ImageView ivSign;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_kks)
    TextView tvKks;
    @Bind(R.id.tv_origin)
    TextView tvOrigin;
    private boolean isList;
    private boolean isTopMargin;
    private int imageSize;
    private Context context;
    private SimpleRecyclerAdapter adapter;
    private int screenWidth;
    private int padding;
    /**
     * The itemView's own params object, so margins set on it in onBindData change that item
     * directly.
     */
    private ViewGroup.MarginLayoutParams layoutParams;
    private ProductsRecycler data;
    private String movieId;

    public ProductViewHolder(View itemView, Context context, boolean isList, boolean isTopMargin, SimpleRecyclerAdapter adapter,int imageSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isList = isList;
        this.isTopMargin = isTopMargin;
        this.imageSize = imageSize;
        this.context = context;
        this.adapter = adapter;
        // The cast assumes the parent supplies margin-capable params; any other type throws here.
        layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ivProduct.getLayoutParams().height = imageSize;
        ivProduct.getLayoutParams().width = imageSize;
        screenWidth = WindowUtil.getWindowWidth(context);
        padding = UIUtil.Dp2Px(12);
    }

    @Override
    public void onBindData(ProductsRecycler obj) {
        this.data = obj;
        String imgUrl = obj.getThumbnailUrl();
        if (imgUrl != null) {
            imgUrl = imgUrl.trim();
        }
        // A blank or whitespace-only URL counts as no image and shows the default placeholder
        // instead of a network load.
        if (imgUrl == null || "".equals(imgUrl)) {
            ivProduct.setImageResource(R.mipmap.img_morentu);
        } else {
            HttpUtil.loadImage(imgUrl, ivProduct, R.mipmap.img_morentu, imageSize, imageSize);
        }
        if ("y".equals(obj.getIsHasCoupon())) {
            ivSign.setVisibility(View.VISIBLE);
        } else {
            ivSign.setVisibility(View.GONE);
        }
        tvDesc.setText(obj.getName());
        tvKks.setText("¥" + MathUtils.getTwoDecimal(obj.getPriceKks()));
        tvOrigin.setText("¥" + MathUtils.getTwoDecimal(obj.getPrice()));
        // The original price is drawn struck through beside the discounted price.
        ViewUtils.crossOut(tvOrigin);
        if (isList) {
            // List mode: only the first row gets a top gap, and only when isTopMargin is set;
            // every other row is reset to 0 because holders are reused.
            if (position == 0 && isTopMargin) {
                layoutParams.topMargin = padding;
            } else {
                layoutParams.topMargin = 0;
            }
        }
        else {
            // Grid mode: with padding p, even positions get left p and odd positions p - p/2; with
            // p = 36 px that is 36 and 18.
            if(position % 2 == 0){
                layoutParams.leftMargin = padding - (padding * (position %2) / 2);
            }else{
                layoutParams.leftMargin = padding - (padding * (position %2) / 2);
            }
            if(imageSize == WindowUtil.getWindowWidth(context)){
                layoutParams.rightMargin = padding;
            }else{
                // Mirrors the left margin: even 36*1/2 = 18, odd 36*2/2 = 36, so two tiles side by
                // side show 36 on the outer edges and 18+18 between them. When imageSize equals
                // the window width the right margin is a plain p.
                layoutParams.rightMargin = padding * (1 + position % 2) / 2;
            }
            // The first two grid positions form the top row, so both get the top gap.
            if ((position == 0 || position == 1) && isTopMargin) {
                layoutParams.topMargin = padding;
            } else {
                layoutParams.topMargin = 0;
            }
            layoutParams.bottomMargin = padding;
        }
    }

    @OnClick(R.id.cv_item)
    public void onItemClick() {
        if (data != null) {
            // Without an open URL the detail screen is keyed by product, user and store ids.
            if(data.getToOpenUrl() == null){
                GoodsDetails.start(context, data.getAffiliateProductId(), data.getUserId(), data.getStoreCodeId(),null,null,null,null);
            }else{
                MyLogUtils.d("BlockViewHolder: onClick--> position = " + getPosition());
                // With an open URL the movie id is sent too: taken from a MadianDetailAdapter when
                // that is the adapter, otherwise whatever setMovieId last stored, possibly null.
                if(adapter instanceof MadianDetailAdapter){
                    MadianDetailAdapter madianDetailAdapter = (MadianDetailAdapter) adapter;
                    movieId = madianDetailAdapter.getMovieId();
                }
                GoodsDetails.start(context,data.getToOpenUrl(),movieId);
            }
        }
    }

    /**
     * Supplies the movie id onItemClick uses when the adapter is not a MadianDetailAdapter; such
     * an adapter's value replaces this on click.
     */
    public void setMovieId(String movieId){
        this.movieId = movieId;
    }
}
