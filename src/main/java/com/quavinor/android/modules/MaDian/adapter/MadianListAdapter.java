/*
 * Builds a store's landing list from one store response: an optional promotion row, an optional
 * activity row, then one card per feature. setData turns the response into types, a list of
 * view-type codes in that order, and records where the feature cards begin, so onBindViewHolder
 * can convert an adapter position into a feature index. Promotion and activity holders come from
 * other classes; feature cards are built here, show up to three product thumbnails each, and open
 * the store screen for their feature when tapped.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.MaDianActivity;
import com.quavinor.android.modules.MaDian.holder.ActivityViewHolder;
import com.quavinor.android.modules.MaDian.holder.PromotionViewHolder;
import com.quavinor.android.modules.bean.StoreResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.widget.RecyclerViewHolder;
import com.quavinor.myframework.widget.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MadianListAdapter extends SimpleRecyclerAdapter<StoreResponse.DataEntity> {


    /**
     * 达人计划
     */
   private static final int TYPE_PROMOTION=0;
    /**
     * 达人活动
     */
   private static final int TYPE_ACTIVITY=1;
    /**
     * 达人馆
     */
   private static final int TYPE_FEATURE=2;


    public MadianListAdapter(Context context) {
        super(context);
        // imgSize is computed once from the context with 3 and 12dp and applied to every thumbnail
        // in every feature card.
        imgSize = UIUtil.operateImageSize(context, 3, UIUtil.Dp2Px(12));
    }
    /**
     * 活动专题的开始位置
     */
   private int featurePositionStart=0;
    /**
     * Feature list of the current store; onBindViewHolder indexes it with position minus
     * featurePositionStart.
     */
    private List<StoreResponse.DataEntity.FeaturesEntity> features;
    /**
     * Parsed promotion count; a missing or unparsable value counts as 0 and hides the promotion
     * row.
     */
    private int promotionCount;
    private StoreResponse.DataEntity storeData;
    /**
     * View-type code for each adapter position; its size is the item count.
     */
    private List<Integer> types=new ArrayList<>();
    /**
     * Example: promotion count "2", hasActivity "n" and two features give types [PROMOTION,
     * FEATURE, FEATURE] with featurePositionStart 1. Only the exact string "y" turns the activity
     * row on. The list is rebuilt from scratch on each call, and storeData must be non-null.
     */
    public void setData(StoreResponse.DataEntity storeData){
        this.storeData=storeData;
        types.clear();
        promotionCount= FormatUtils.parseInt(storeData.getPromotionCount(), 0);
        if(promotionCount>0){
            types.add(TYPE_PROMOTION);
        }
        if("y".equals(storeData.getHasActivity())){
            types.add(TYPE_ACTIVITY);
        }
        features=storeData.getFeatures();
        if(features!=null && features.size()>0){
            // Taken before the feature codes are added, so it equals the number of promotion and
            // activity rows above the first card.
            featurePositionStart=types.size();
            for(int i=0;i<features.size();i++){
                types.add(TYPE_FEATURE);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder<StoreResponse.DataEntity> getViewHolder(View view) {
        return null;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return  types.get(position) ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder=null;
        switch (viewType){
            case TYPE_PROMOTION:
                // The promotion holder receives the store id and the fixed code "01" at creation,
                // so setData must already have stored storeData.
                holder = new PromotionViewHolder(UIUtiles.inflate(R.layout.layout_madian_youhuiquan, parent), context, storeData.getId(), "01");
                break;
            case TYPE_ACTIVITY:
                holder = new ActivityViewHolder(UIUtiles.inflate(R.layout.item_activity, parent), context);
                break;
            case TYPE_FEATURE:
                holder = new FeatureViewHolder(UIUtiles.inflate(R.layout.item_feature, parent));
                break;
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  PromotionViewHolder){
            PromotionViewHolder promotionViewHolder=(PromotionViewHolder)holder;
            promotionViewHolder.onBindData(storeData);
        }else if(holder instanceof ActivityViewHolder){
            ActivityViewHolder   activityViewHolder=(ActivityViewHolder)holder;
            activityViewHolder.onBindData(storeData.getActivityUrl());
        }else if(holder instanceof FeatureViewHolder){
           // With featurePositionStart 1, adapter position 2 maps to feature index 1.
           int realPosition=position - featurePositionStart;
            FeatureViewHolder  featureViewHolder=(FeatureViewHolder)holder;
            featureViewHolder.onPositionChange(realPosition);
            featureViewHolder.onBindData(features.get(realPosition));
        }

    }
    private int imgSize;

    public class FeatureViewHolder extends RecyclerViewHolder<StoreResponse.DataEntity.FeaturesEntity> implements View.OnClickListener{

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDesc)
       TextView tvDesc;
        @Bind(R.id.tvProductNum)
       TextView tvProductNum;
        @Bind(R.id.tvPeopleNum)
       TextView tvPeopleNum;
        @Bind(R.id.img1)
       ImageView img1;
        @Bind(R.id.img2)
       ImageView img2;
        @Bind(R.id.img3)
       ImageView img3;
        @Bind(R.id.rl_imgProduct)
        RelativeLayout rlImgProduct;
        private StoreResponse.DataEntity.FeaturesEntity data;
        public FeatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
            img1.getLayoutParams().width=imgSize;
            img1.getLayoutParams().height=imgSize;
            img2.getLayoutParams().width=imgSize;
            img2.getLayoutParams().height=imgSize;
            img3.getLayoutParams().width=imgSize;
            img3.getLayoutParams().height=imgSize;
        }

        @Override
        public void onBindData(StoreResponse.DataEntity.FeaturesEntity data) {
            // Only the card with position 0 gets a 12dp top margin; others reset it to 0 because a
            // recycled card keeps whatever margin it last had.
            if (position == 0) {
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = UIUtil.Dp2Px(12);
            }else{
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = 0;
            }
           this.data=data;
            tvTitle.setText(data.getName());
            String description = data.getDescription();
            // When StringUtil.isNull reports the description as absent, its line is removed with
            // GONE so the card closes up around it.
            if (StringUtil.isNull(description)) {
               tvDesc.setVisibility(View.GONE);
            } else {
               tvDesc.setVisibility(View.VISIBLE);
               tvDesc.setText(description);
            }
            tvProductNum.setText(data.getProductNums());
            tvPeopleNum.setText(data.getMediaNums());
            // All three thumbnails are hidden first with INVISIBLE, which keeps their space, so a
            // card with fewer products than its previous binding shows no stale images.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            List<StoreResponse.DataEntity.FeaturesEntity.ProductsEntity> products = data.getProducts();
            if (products != null && products.size() > 0) {
               rlImgProduct.setVisibility(View.VISIBLE);
                // Only indexes 0 to 2 have a case, so products beyond the third are skipped; five
                // products show three thumbnails, one product shows img1 only.
                for (int i = 0; i < products.size(); i++) {
                    StoreResponse.DataEntity.FeaturesEntity.ProductsEntity productsEntity = products.get(i);
                    // A null URL becomes empty and others are trimmed; an empty result shows the
                    // placeholder instead of loading, and loads are requested at imgSize square.
                    String product_url = productsEntity.getUrlImageSmall() == null ? "" : productsEntity.getUrlImageSmall().trim();
                    switch (i) {
                        case 0:
                            img1.setVisibility(View.VISIBLE);
                            if (!"".equals(product_url) && product_url != null) {
                                HttpUtil.loadImage(product_url, img1, R.mipmap.img_morentu,imgSize,imgSize);
                            } else {
                                img1.setImageResource(R.mipmap.img_morentu);
                            }
                            break;
                        case 1:
                            img2.setVisibility(View.VISIBLE);
                            if (!"".equals(product_url) && product_url != null) {
                                HttpUtil.loadImage(product_url,  img2, R.mipmap.img_morentu,imgSize,imgSize);
                            } else {
                                img2.setImageResource(R.mipmap.img_morentu);
                            }
                            break;
                        case 2:
                            img3.setVisibility(View.VISIBLE);
                            if (!"".equals(product_url) && product_url != null) {
                                HttpUtil.loadImage(product_url,  img3, R.mipmap.img_morentu,imgSize,imgSize);
                            } else {
                                img3.setImageResource(R.mipmap.img_morentu);
                            }
                            break;
                    }
                }
            } else {
                // With no products the whole thumbnail strip is removed.
                rlImgProduct.setVisibility(View.GONE);
            }
        }

        /**
         * Reads the feature saved by the latest onBindData and the store id from storeData, so a
         * recycled card always opens the feature it currently shows.
         */
        @Override
        public void onClick(View v) {

            // Opens the store's detail screen on this feature.
            MaDianActivity.start(context, storeData.getId(), "n", true, data.getId());

        }
    }
}
