/*
 * Shows a list of rebate coupons, one row per DataEntity, inflated from the item layout handed to
 * the base adapter. getViewHolder supplies a MyViewHolder for each row; its onFindView binds the
 * row's views through ButterKnife and its onBindData fills them. The price text is sized by its
 * length, the title and background come from the coupon type, and an icon shows whether the entry
 * is selected.
 */
package com.quavinor.android.modules.Order.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.RebateHadResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class RebateAdapter extends SimpleAdapter<RebateHadResponse.DataEntity> {

    private ShareData shareData = new ShareData();

    public RebateAdapter(Context context) {
        super(context, R.layout.item_my_order_youhuiquan_layout);
    }

    /**
     * Titles are read by type minus one, so entry 0 belongs to coupon type 1.
     */
    private String[] rebateTitle = UIUtiles.getStringArray(R.array.rebate_title);
    /**
     * Backgrounds are indexed by type minus one in step with rebateTitle, so together they cover
     * types 1 to 5 here.
     */
    private int[] rebateRes  = {
            R.mipmap.bg_yhq_pt,
            R.mipmap.bg_yhq_dp,
            R.mipmap.bg_yhq_lm,
            R.mipmap.bg_yhq_sp,
            R.mipmap.bg_yhq_ygq
    };

    @Override
    public ViewHolder<RebateHadResponse.DataEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<RebateHadResponse.DataEntity>{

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
        @Bind(R.id.iv_chose)
        ImageView ivChose;

        @Override
        public void onFindView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(RebateHadResponse.DataEntity data) {
            // The length counts every character of the formatted string, decimal point included: a
            // value formatted as "5.00" has length 4 and gets 25 dip, and "1200.00" has length 7
            // and gets 20 dip.
            String price = MathUtils.getTwoDecimal(data.getPrice());
            // Longer prices get a smaller text size so they fit
            switch (price.length()){
                case 0:
                case 1:
                case 2:
                case 3:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                    break;
                case 4:
                case 5:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    break;
                case 6:
                case 7:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    break;
                // Eight or more characters fall through to the smallest size, 14 dip.
                default:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    break;
            }
            tvPrice.setText(price);

            // A type of 0, a negative type or one past the array ends throws
            // ArrayIndexOutOfBoundsException in the next two lines.
            int type = data.getType();
            tvTitle.setText(rebateTitle[type - 1]);
            rlRebate.setBackgroundResource(rebateRes[type - 1]);
            tvDes.setText(data.getName());
            // Validity appears as start and end joined by " - ", exactly as the entity stores
            // them.
            tvDate.setText(data.getUseDateAvailable() + " - " + data.getUseDateUnavailable());

            // The icon follows the entity's selected flag, so a change in selection only shows
            // once the row is bound again.
            if (data.isSelected()) {
                ivChose.setImageResource(R.mipmap.img_choose);
            } else {
                ivChose.setImageResource(R.mipmap.img_choose1);
            }
        }
    }

}
