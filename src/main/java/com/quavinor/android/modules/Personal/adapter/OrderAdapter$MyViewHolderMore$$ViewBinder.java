/*
 * Connects the seven view fields of the multi-product order holder to the views of its row. bind
 * finds each required view in source by resource id, casts it to the field's type and assigns it
 * to target; unbind sets the same fields back to null. A view id missing from the layout makes
 * findRequiredView fail, with the quoted field name in the error. The field list must stay in step
 * with the @Bind fields in OrderAdapter.MyViewHolderMore.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class OrderAdapter$MyViewHolderMore$$ViewBinder<T extends OrderAdapter.MyViewHolderMore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
    view = finder.findRequiredView(source, R.id.tv_priceTitle, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.tv_priceTitle, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'");
    target.tvPriceDecimal = finder.castView(view, R.id.tv_price_decimal, "field 'tvPriceDecimal'");
  }

  /**
   * Drops every reference that bind assigned, so the holder no longer points at its row's views;
   * recyclerView is cleared like the text fields.
   */
  @Override public void unbind(T target) {
    target.tvStore = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.tvNum1 = null;
    target.tvPriceTitle = null;
    target.tvSum = null;
    target.tvPriceDecimal = null;
  }
}
