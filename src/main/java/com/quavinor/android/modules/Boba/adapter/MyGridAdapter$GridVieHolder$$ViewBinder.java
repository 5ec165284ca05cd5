/*
 * Connects the gift grid item's four views to the GridVieHolder fields: bind looks up each id in
 * the source view and casts it to the field's type, and unbind sets all four fields back to null
 * so the holder keeps no view references.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MyGridAdapter$GridVieHolder$$ViewBinder<T extends MyGridAdapter.GridVieHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and castView fails when the type does not
    // match; the quoted field name is used in that error message.
    view = (View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = (TextView) finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.ivGift = null;
    target.tvName = null;
    target.tvPoint = null;
    target.llItem = null;
  }
}
