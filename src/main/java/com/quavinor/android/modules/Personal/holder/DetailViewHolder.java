/*
 * Fills an order summary row from an order detail entity. It shows the amount lines as currency
 * strings and the paid total split into whole and fractional parts.
 */
package com.quavinor.android.modules.Personal.holder;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.bean.OrderDetailResponse;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.widget.ViewHolder;

public class DetailViewHolder extends ViewHolder<OrderDetailResponse.DataEntity> {


    @Bind(R.id.tv_price_z)
    TextView tvPriceZ;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_rebate)
    TextView tvRebate;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_postage)
    TextView tvPostage;
    @Bind(R.id.tb_youhui)
    TableLayout tbYouhui;
    @Bind(R.id.tv_sum_z)
    TextView tvSumZ;
    @Bind(R.id.tv_sum_decimals)
    TextView tvSumDecimals;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tl_order)
    TableLayout tlOrder;



    @Override
    public void onFindView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void onBindData(OrderDetailResponse.DataEntity data) {
        tlOrder.setBackgroundColor(UIUtiles.getColor(R.color.white));

        tvPriceZ.setText("￥" + MathUtils.getTwoDecimal(data.getCashTotal()));
        // Coupon and rebate amounts are shown as absolute values, so a negative stored value still
        // displays as a positive amount.
        tvCoupon.setText("￥" + MathUtils.getTwoDecimal(Math.abs(data.getCashCoupon())));
        tvRebate.setText("￥" + MathUtils.getTwoDecimal(Math.abs(data.getCashRebate())));
        double point = Math.abs(data.getCashPoint());
        // The point amount is divided by 100 after taking its absolute value, so -250 becomes 2.50
        // before formatting.
        tvPoint.setText("￥" + MathUtils.getTwoDecimal(point / 100));
        tvPostage.setText("￥" + MathUtils.getTwoDecimal(data.getCashPostage()));
        String payment = MathUtils.getTwoDecimal(data.getCashPay());
        // The formatted payment is split at its first '.', for example "123.45" into "123" and
        // ".45". This requires a '.' in the string, because with none indexOf returns -1 and
        // substring(0, -1) throws.
        tvSumZ.setText(payment.substring(0, payment.indexOf('.')));
        tvSumDecimals.setText(payment.substring(payment.indexOf('.'), payment.length()));
        tvOrderNumber.setText(data.getOrderNumber());
        tvCreateTime.setText(data.getGmtCreated());
    }

}
