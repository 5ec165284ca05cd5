/*
 * Lists integer point amounts for recharge, showing each as points and as a price in yuan equal to
 * one hundredth of the amount. The first time row 0 is bound, it is marked selected and its price
 * is copied into an outside price TextView. That TextView must be given through setInitPrice
 * before the list is first bound.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.utils.MathUtils;
import com.quavinor.myframework.widget.SimpleAdapter;
import com.quavinor.myframework.widget.ViewHolder;

/**
 * PointRechargeAdapter 积分充值的适配器
 */
public class PointRechargeAdapter extends SimpleAdapter<Integer> {
	/**
	 * Turns false once row 0 has been preselected, so rebinding or scrolling back to that row does
	 * not reselect it or overwrite the outside price.
	 */
	private boolean isFirst = true;

	public PointRechargeAdapter(Context mContext) {
		super(mContext, R.layout.item_point_recharge);
	}

	@Override
	public ViewHolder<Integer> getViewHolder() {
		return new MyViewHolder();
	}

	public class MyViewHolder extends ViewHolder<Integer> {
		@Bind(R.id.tv_point)TextView tvPoint;
		@Bind(R.id.tv_price)TextView tvPrice;
		@Bind(R.id.ll_point)LinearLayout llPoint;
		@Override
		public void onFindView(View root) {
			ButterKnife.bind(MyViewHolder.this, root);
		}

		@Override
		public void onBindData(Integer data) {
			tvPoint.setText(data + "积分");
			// Multiplies by 1.0 first so the division is done in floating point: 500 points give
			// 5.0, shown as a two-decimal price, and 1 point gives 0.01.
			double price = data * 1.0 / 100;
			tvPrice.setText("￥" + MathUtils.getTwoDecimal(price));
			// position comes from ViewHolder. This branch writes to mTvPrice, so setInitPrice must
			// already have run.
			if (position == 0 && isFirst) {
				llPoint.setSelected(true);
				mTvPrice.setText("￥" + MathUtils.getTwoDecimal(price));
				isFirst = false;
			}
		}
	}

	public void setInitPrice(TextView tvPrice) {
		mTvPrice = tvPrice;
	}

	private TextView mTvPrice;
}
