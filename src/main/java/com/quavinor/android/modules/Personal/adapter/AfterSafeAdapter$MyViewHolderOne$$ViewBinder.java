/*
 * Copies views from an inflated order row into the thirteen view fields of an
 * AfterSafeAdapter.MyViewHolderOne, reached through ButterKnife.bind in that holder's onFindView.
 * bind and unbind touch the same set of fields, so a field added to the holder must be added to
 * both methods. bind must run before the holder's onBindData, because that method writes to every
 * one of these fields.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AfterSafeAdapter$MyViewHolderOne$$ViewBinder<T extends AfterSafeAdapter.MyViewHolderOne> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks up the id inside source, failing with the quoted field name if
   * the layout lacks it. It then casts the view to the field's declared type, so a layout whose
   * view is a different widget class fails here rather than later when the view is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu'");
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'tvAttr'");
    target.tvAttr = finder.castView(view, R.id.tv_attr, "field 'tvAttr'");
    view = finder.findRequiredView(source, R.id.tv_priceKKS, "field 'tvPriceKKS'");
    target.tvPriceKKS = finder.castView(view, R.id.tv_priceKKS, "field 'tvPriceKKS'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
    view = finder.findRequiredView(source, R.id.tv_priceTitle, "field 'tvPriceTitle'");
    target.tvPriceTitle = finder.castView(view, R.id.tv_priceTitle, "field 'tvPriceTitle'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'");
    target.tvPriceDecimal = finder.castView(view, R.id.tv_price_decimal, "field 'tvPriceDecimal'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvStore = null;
    target.tvStatus = null;
    target.ivDianpu = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvPriceKKS = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvNum1 = null;
    target.tvPriceTitle = null;
    target.tvSum = null;
    target.tvPostage = null;
    target.tvPriceDecimal = null;
  }
}
