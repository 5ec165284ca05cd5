/*
 * Binds the six views of a rebate list row to the matching fields of RebateAdapter.MyViewHolder,
 * and clears them again. bind looks each view up by id in the given source and casts it to the
 * field's type; unbind nulls the same fields.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RebateAdapter$MyViewHolder$$ViewBinder<T extends RebateAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so the row layout must hold all six
   * ids. The quoted text only names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_give, "field 'tvGive'");
    target.tvGive = finder.castView(view, R.id.tv_give, "field 'tvGive'");
  }

  @Override public void unbind(T target) {
    target.rlRebate = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvDate = null;
    target.tvGive = null;
  }
}
