/*
 * Binds the six views of a store coupon row into StoreCouponsAdapter.MyViewHolder. bind finds each
 * id in the source as a required view, casts it to the holder field's type and stores it. unbind
 * nulls those same six fields, including tvLimit, so the holder drops every view reference it was
 * given.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class StoreCouponsAdapter$MyViewHolder$$ViewBinder<T extends StoreCouponsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view, so a layout without this id fails here at bind time instead of later when
    // the field is used.
    view = finder.findRequiredView(source, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    target.ivMadianIcon = finder.castView(view, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_term, "field 'tvTerm'");
    target.tvTerm = finder.castView(view, R.id.tv_term, "field 'tvTerm'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_int_num, "field 'tvIntNum'");
    target.tvIntNum = finder.castView(view, R.id.tv_int_num, "field 'tvIntNum'");
    view = finder.findRequiredView(source, R.id.tv_decimals_num, "field 'tvDecimalsNum'");
    target.tvDecimalsNum = finder.castView(view, R.id.tv_decimals_num, "field 'tvDecimalsNum'");
  }

  /**
   * Must null exactly the fields that bind set; a field added to bind but not here would keep its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivMadianIcon = null;
    target.tvTitle = null;
    target.tvTerm = null;
    target.tvLimit = null;
    target.tvIntNum = null;
    target.tvDecimalsNum = null;
  }
}
