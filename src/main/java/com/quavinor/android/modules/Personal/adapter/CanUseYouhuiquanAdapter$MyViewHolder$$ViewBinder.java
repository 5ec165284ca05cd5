/*
 * Copies the seven views of a coupon row into the fields of CanUseYouhuiquanAdapter.MyViewHolder,
 * reached through ButterKnife.bind in that holder's onFindView, and nulls them again on unbind.
 * bind must run before onBindData, which writes to all of these fields. Both methods must list the
 * same fields.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class CanUseYouhuiquanAdapter$MyViewHolder$$ViewBinder<T extends CanUseYouhuiquanAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name when the id is missing from the row layout.
   * castView fails when the view is not the field's widget class, for example if rl_rebate were
   * not a RelativeLayout.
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
    view = finder.findRequiredView(source, R.id.tv_date_left, "field 'tvDateLeft'");
    target.tvDateLeft = finder.castView(view, R.id.tv_date_left, "field 'tvDateLeft'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
  }

  @Override public void unbind(T target) {
    target.rlRebate = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvDate = null;
    target.tvDateLeft = null;
    target.ivShare = null;
  }
}
