/*
 * Connects the six view fields of RebateAdapter.MyViewHolder to the views with matching ids and
 * clears them again. bind looks up each view under the given source, casts it to its field's type
 * and assigns it; unbind sets the same six fields back to null.
 */
package com.quavinor.android.modules.Order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RebateAdapter$MyViewHolder$$ViewBinder<T extends RebateAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout lacking one of these ids fails here, and the quoted
   * field name identifies which view was missing or had the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.iv_chose, "field 'ivChose'");
    target.ivChose = finder.castView(view, R.id.iv_chose, "field 'ivChose'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views; the holder must be bound
   * again before onBindData touches them.
   */
  @Override public void unbind(T target) {
    target.rlRebate = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvDate = null;
    target.ivChose = null;
  }
}
