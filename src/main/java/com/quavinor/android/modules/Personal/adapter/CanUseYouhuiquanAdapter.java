/*
 * Shows coupon entries one per row, using SimpleAdapter with a single row layout and MyViewHolder.
 * onBindData formats the amount, picks a title and a background from the coupon type, and shows a
 * countdown when few days remain. Tapping the share icon builds a ShareData and hands it, together
 * with the row position, to the listener set through setOnItemCheckChangeListener.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.RebateMineResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

public class CanUseYouhuiquanAdapter extends SimpleAdapter<RebateMineResponse.DataEntity.ResultsEntity> {
    /**
     * Titles and backgrounds are both indexed by type - 1, so each array must follow type order 1
     * to 4, and rebate_title needs at least four entries.
     */
    private String[] rebateTitle = UIUtiles.getStringArray(R.array.rebate_title);
    private int[] rebateRes = {R.mipmap.bg_yhq_pt, R.mipmap.bg_yhq_dp, R.mipmap.bg_yhq_lm, R.mipmap.bg_yhq_sp};
    private OnItemCheckChangeListener itemCheckChangeListener;

    public interface OnItemCheckChangeListener {
        void onItemShare(int position, ShareData shareData);
    }

    public CanUseYouhuiquanAdapter(Context context) {
        super(context, R.layout.item_my_canuse_youhuiquan_layout);
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener itemCheckChangeListener) {
        this.itemCheckChangeListener = itemCheckChangeListener;
    }

    @Override
    public ViewHolder<RebateMineResponse.DataEntity.ResultsEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<RebateMineResponse.DataEntity.ResultsEntity> {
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
        @Bind(R.id.tv_date_left)
        TextView tvDateLeft;
        @Bind(R.id.iv_share)
        ImageView ivShare;

        private RebateMineResponse.DataEntity.ResultsEntity data;

        @Override
        public void onFindView(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBindData(final RebateMineResponse.DataEntity.ResultsEntity data) {
            this.data = data;
            String price = MathUtils.getTwoDecimal(data.getPrice());
            // The font size shrinks as the formatted amount gets longer. For example, "5.00"
            // (length 4) gets 25dip, "100.00" (length 6) gets 20dip, and eight or more characters
            // get 14dip.
            switch (price.length()) {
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
                default:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    break;
            }

            tvPrice.setText(price); //金额
            int type = data.getType();
            // A type outside 1 to 4 indexes past both arrays and throws.
            tvTitle.setText(rebateTitle[type - 1]); //类型：1、通用优惠券，2、店铺优惠券，3、联盟优惠券，4、商品优惠券；
            rlRebate.setBackgroundResource(rebateRes[type - 1]);
            tvDes.setText(data.getName()); //描述
            tvDate.setText(data.getUseDateAvailable() + " - " + data.getUseDateUnavailable());

            int dateLeft = data.getLeftDays();
            // The countdown appears at three days or fewer, including zero or negative counts, for
            // example "(还剩2天)". Otherwise it is hidden.
            if (dateLeft <= 3) {
                tvDateLeft.setVisibility(View.VISIBLE);
                tvDateLeft.setText("(还剩" + dateLeft + "天)");
            } else {
                tvDateLeft.setVisibility(View.GONE);
            }
            ivShare.setOnClickListener(onShareClickListener);
            // The tag stores the holder's current position. The click listener itself reads
            // position from the holder when it is clicked.
            ivShare.setTag(position);
        }

        View.OnClickListener onShareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no listener is registered. The title and text come from
                // string resources, and the link comes from the coupon bound most recently.
                if (itemCheckChangeListener != null) {
                    ShareData shareData = new ShareData();

                    shareData.setTitle(StringUtil.getString(R.string.app_name));
                    shareData.setText(StringUtil.getString(R.string.share_rebate_desc));
                    shareData.setTargetUrl(data.getShareUrl());
                    shareData.setImageRes(R.mipmap.kks_logo);
                    itemCheckChangeListener.onItemShare(position, shareData);
                }
            }
        };
    }
}
