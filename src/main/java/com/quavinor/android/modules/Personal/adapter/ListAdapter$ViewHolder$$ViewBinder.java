/*
 * Fills the six view fields of ListAdapter.ViewHolder from an inflated row layout and sets them
 * back to null on unbind.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ListAdapter$ViewHolder$$ViewBinder<T extends com.quavinor.android.modules.Personal.adapter.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView, which fails if the id is absent from source, with
   * castView, which fails if the view has the wrong type; the quoted field name appears in either
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch variable for every lookup below.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    target.ivMadianIcon = (ImageView) finder.castView(view, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_term, "field 'tvTerm'");
    target.tvTerm = (TextView) finder.castView(view, R.id.tv_term, "field 'tvTerm'");
    view = (View) finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = (TextView) finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = (View) finder.findRequiredView(source, R.id.tv_int_num, "field 'tvIntNum'");
    target.tvIntNum = (TextView) finder.castView(view, R.id.tv_int_num, "field 'tvIntNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_decimals_num, "field 'tvDecimalsNum'");
    target.tvDecimalsNum = (TextView) finder.castView(view, R.id.tv_decimals_num, "field 'tvDecimalsNum'");
  }

  /**
   * Drops every reference taken in bind so the holder no longer keeps the row views reachable.
   */
  @Override
  public void unbind(T target) {
    target.ivMadianIcon = null;
    target.tvTitle = null;
    target.tvTerm = null;
    target.tvLimit = null;
    target.tvIntNum = null;
    target.tvDecimalsNum = null;
  }
}
