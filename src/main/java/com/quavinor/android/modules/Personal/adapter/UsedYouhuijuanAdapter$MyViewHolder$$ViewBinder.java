/*
 * Binds the used-coupon row holder's five views. bind looks up each required id in turn and casts
 * it into the matching holder field, and unbind sets all five fields back to null. Unlike the
 * upload image binders, no click listeners are attached here.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class UsedYouhuijuanAdapter$MyViewHolder$$ViewBinder<T extends UsedYouhuijuanAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is absent from the
		// row layout.
		view = finder.findRequiredView(source, R.id.rl_rebate, "field 'rlRebate'");
		target.rlRebate = finder.castView(view, R.id.rl_rebate, "field 'rlRebate'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
		target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
	}

	@Override
	public void unbind(T target) {
		target.rlRebate = null;
		target.tvPrice = null;
		target.tvTitle = null;
		target.tvDes = null;
		target.tvDate = null;
	}
}
