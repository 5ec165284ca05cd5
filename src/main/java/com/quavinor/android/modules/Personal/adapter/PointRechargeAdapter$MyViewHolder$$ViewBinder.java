/*
 * Binds the three views of a point recharge row into PointRechargeAdapter.MyViewHolder. bind looks
 * up each id in the source as a required view and casts it into the matching holder field, and
 * unbind sets those fields back to null.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class PointRechargeAdapter$MyViewHolder$$ViewBinder<T extends PointRechargeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a layout missing this id fails with that
    // field named in the error.
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.ll_point, "field 'llPoint'");
  }

  /**
   * Only clears the holder's references; the views themselves stay in their layout.
   */
  @Override public void unbind(T target) {
    target.tvPoint = null;
    target.tvPrice = null;
    target.llPoint = null;
  }
}
