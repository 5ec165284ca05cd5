/*
 * Fills each row of a rebate voucher list from a RebateResponse.DataEntity. The price picks its
 * own text size, the entry's type picks a title and a background, and the row shows the name and
 * the date range. Tapping the give button fills one shared ShareData. It then passes that object
 * to the listener set through setOnItemCheckChangeListener, along with the row's position, the
 * received flag and the formatted price.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.RebateResponse;
import com.quavinor.android.modules.bean.ShareData;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * 返利
 */

public class RebateAdapter extends SimpleAdapter<RebateResponse.DataEntity> {
    /**
     * One instance serves the whole adapter. Each tap overwrites its fields before handing it to
     * the listener, so a listener that keeps it sees the values of later taps.
     */
    private ShareData shareData = new ShareData();
    private String[] rebateTitle = UIUtiles.getStringArray(R.array.rebate_title);
    /**
     * Indexed by type minus one, so types 1 to 4 pick one of these four backgrounds; rebateTitle
     * is indexed the same way.
     */
    private int[] rebateRes = {R.mipmap.bg_yhq_pt, R.mipmap.bg_yhq_dp, R.mipmap.bg_yhq_lm, R.mipmap.bg_yhq_sp};

    public RebateAdapter(Context context) {
        super(context, R.layout.item_my_store_youhuiquan_layout);
    }

    public void setOnItemCheckChangeListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until it is set, and taps on the give button do nothing while it is null.
     */
    private OnItemCheckListener listener;

    public interface OnItemCheckListener {
        void onItemShare(int position, boolean isReceived, String price, ShareData shareData);
    }

    @Override
    public ViewHolder<RebateResponse.DataEntity> getViewHolder() {
        return new MyViewHolder();
    }

    class MyViewHolder extends ViewHolder<RebateResponse.DataEntity> {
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
        @Bind(R.id.tv_give)
        TextView tvGive;

        @Override
        public void onFindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(RebateResponse.DataEntity data) {
            String price = MathUtils.getTwoDecimal(data.getPrice());
            // Longer price strings get smaller text so they fit. A five-character string such as
            // 12.50 is drawn at 25dp, six or seven characters at 20dp, up to three at 32dp, and
            // eight or more fall to 14dp.
            switch (price.length()) {
                case 7:
                case 6:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    break;
                case 5:
                case 4:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    break;
                case 3:
                case 2:
                case 1:
                case 0:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                    break;
                default:
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    break;
            }
            tvPrice.setText(price);
            int type = data.getType();
            tvTitle.setText(rebateTitle[type - 1]);
            rlRebate.setBackgroundResource(rebateRes[type - 1]);
            tvDes.setText(data.getName());
            tvDate.setText(data.getUseDateAvailable() + " - " + data.getUseDateUnavailable());
            tvGive.setOnClickListener(onClickListener);
        }

        /**
         * One listener per holder, reused across binds. It reads the entry from mList at the
         * holder's position when the tap happens, not the entry passed to onBindData.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    RebateResponse.DataEntity data = mList.get(position);
                    shareData.setTitle(StringUtil.getString(R.string.share_rebate_title));
                    shareData.setText(StringUtil.getString(R.string.share_rebate_desc));
                    shareData.setTargetUrl(data.getToOpenUrl());
                    shareData.setImageRes(R.mipmap.kks_logo);
                    // The received flag is true only when getIsReceived is exactly the string y.
                    // The price is formatted again the same way as for display.
                    listener.onItemShare(position, "y".equals(data.getIsReceived()), MathUtils.getTwoDecimal(data.getPrice()), shareData);
                }
            }
        };
    }
}
