/*
 * Fills the shared coupon row layout with product coupon data. getViewHolder supplies a
 * MyViewHolder, whose onFindView binds the row's views through ButterKnife before onBindData fills
 * them. Each bind sets the thumbnail or a default picture, the coupon name, the validity range
 * built from the available and unavailable dates, and the amount split into whole and fractional
 * text.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.CouponProductResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * 产品优惠劵适配器
 */
public class ProductCouponsAdapter extends SimpleAdapter<CouponProductResponse.DataEntity.ResultsEntity> {
    public ProductCouponsAdapter(Context context) {
        super(context, R.layout.item_my_hongbao_layout);
    }

    @Override
    public ViewHolder<CouponProductResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<CouponProductResponse.DataEntity.ResultsEntity> {
        @Bind(R.id.iv_madian_icon)ImageView ivMadianIcon;
        @Bind(R.id.tv_title)      TextView  tvTitle;
        @Bind(R.id.tv_term)       TextView  tvTerm;
        @Bind(R.id.tv_limit)      TextView  tvLimit;
        @Bind(R.id.tv_int_num)    TextView  tvIntNum;
        @Bind(R.id.tv_decimals_num)TextView tvDecimalsNum;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(MyViewHolder.this,root);
        }

        @Override
        public void onBindData(CouponProductResponse.DataEntity.ResultsEntity data) {
            // Trims the thumbnail URL, so a URL made only of spaces counts as blank and gets the
            // default picture.
            String thmb = data.getThumbnailUrl() == null ? null : data.getThumbnailUrl().trim();
            if (thmb == null || "".equals(thmb)) {
                ivMadianIcon.setImageResource(R.mipmap.img_morentu);
            }else {
                // img_morentu is passed along with the URL to loadImage, as it is in the blank-URL
                // branch above.
                HttpUtil.loadImage(thmb,ivMadianIcon, R.mipmap.img_morentu);
            }

            tvTitle.setText(data.getName());
            tvTerm.setText(FormatUtils.strDate(data.getDateAvailable(),data.getDateUnavailable()));
            // The amount is formatted to two decimals and split at the first dot, for example
            // "12.50" becomes "12" and ".50". Both substrings depend on the formatted text
            // containing a dot.
            String curAmount = MathUtils.getTwoDecimal(data.getAmount());
            if (curAmount != null) {
                // The whole part is the text before the dot.
                tvIntNum.setText(curAmount.substring(0, curAmount.indexOf(".")));
                // The fractional part keeps its leading dot.
                tvDecimalsNum.setText(curAmount.substring(curAmount.indexOf("."), curAmount.length()));
            }
        }
    }
}
