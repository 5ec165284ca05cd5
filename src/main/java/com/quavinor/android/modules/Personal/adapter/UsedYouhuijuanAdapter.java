/*
 * Renders used coupons in a list from one row layout. The adapter loads the title array once in
 * its constructor and hands out MyViewHolder instances. Each holder binds its views in onFindView
 * and remembers the price text's starting size. On each onBindData it then fills the price, type
 * title, name and validity range over the same background resource.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.RebateMineResponse;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class UsedYouhuijuanAdapter extends SimpleAdapter<RebateMineResponse.DataEntity.ResultsEntity> {

    /**
     * Indexed by coupon type minus one, so type 1 maps to element 0.
     */
    private String[] rebateTitle;

    public UsedYouhuijuanAdapter(Context context) {
        super(context, R.layout.item_my_used_youhuiquan_layout);
        rebateTitle = UIUtiles.getStringArray(R.array.rebate_title);
    }

    @Override
    public ViewHolder<RebateMineResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<RebateMineResponse.DataEntity.ResultsEntity>{

        @Bind(R.id.rl_rebate)
        RelativeLayout rlRebate;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.tv_date)
        TextView tvDate;

        private float defaultPriceSize;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
            // Read right after binding, in pixels, so short prices can later restore it.
            defaultPriceSize = tvPrice.getTextSize();
        }


        @Override
        public void onBindData(RebateMineResponse.DataEntity.ResultsEntity data) {
            rlRebate.setBackgroundResource(R.mipmap.bg_yhq_ygq);
            String price = MathUtils.getTwoDecimal(data.getPrice());
            // A formatted price such as 12.50 (five characters) shrinks to 20dip, while 9.50 (four
            // characters) gets the original size back; resetting on every bind matters because
            // rows are reused.
            if (price.length() > 4) {
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                // getTextSize returns pixels, so the PX unit restores the size exactly.
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceSize);
            }
            tvPrice.setText(price);
            int type = data.getType();
            // A type of 0, or one larger than the array length, throws
            // ArrayIndexOutOfBoundsException.
            tvTitle.setText(rebateTitle[type - 1]);
            tvDes.setText(data.getName());
            tvDate.setText(data.getUseDateAvailable() + " - " + data.getUseDateUnavailable());
        }
    }


}
