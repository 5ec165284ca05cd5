/*
 * Fills the shared coupon row layout with store coupon data. getViewHolder supplies a
 * MyViewHolder, whose onFindView binds the row's views through ButterKnife before onBindData fills
 * them.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.CouponStoreResponse;
import com.quavinor.android.utils.FormatUtils;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * Unlike ProductCouponsAdapter, it shows the same fixed picture on every row instead of loading a
 * thumbnail.
 */
public class StoreCouponsAdapter extends SimpleAdapter<CouponStoreResponse.DataEntity.ResultsEntity> {
    public StoreCouponsAdapter(Context context) {
        super(context, R.layout.item_my_hongbao_layout);
    }

    @Override
    public ViewHolder<CouponStoreResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<CouponStoreResponse.DataEntity.ResultsEntity> {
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
        public void onBindData(CouponStoreResponse.DataEntity.ResultsEntity data) {
            // The picture does not depend on the data.
            ivMadianIcon.setImageResource(R.mipmap.img_mad02);
            tvTitle.setText(data.getName());
            // The validity text is built from the coupon's available and unavailable dates.
            tvTerm.setText(FormatUtils.strDate(data.getDateAvailable(),data.getDateUnavailable()));
            // The amount is formatted to two decimals and split at the first dot, for example
            // "8.00" becomes "8" and ".00". Both substrings depend on the formatted text
            // containing a dot.
            String curAmount = MathUtils.getTwoDecimal(data.getAmount());
            if (curAmount != null) {
                tvIntNum.setText(curAmount.substring(0, curAmount.indexOf(".")));
                // The fractional part keeps its leading dot.
                tvDecimalsNum.setText(curAmount.substring(curAmount.indexOf("."), curAmount.length()));
            }
        }
    }
}
