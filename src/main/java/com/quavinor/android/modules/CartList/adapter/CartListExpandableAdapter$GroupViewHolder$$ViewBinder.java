/*
 * Wires the group header holder's six view fields to the views of one cart group row, requiring
 * each id under source and casting it to the field's type, and clears the same six fields again in
 * unbind.
 */
package com.quavinor.android.modules.CartList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class CartListExpandableAdapter$GroupViewHolder$$ViewBinder<T extends CartListExpandableAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_status is declared as a plain View, so the found view is assigned as is, with no castView
    // step.
    view = finder.findRequiredView(source, R.id.ll_status, "field 'll_status'");
    target.ll_status = view;
    view = finder.findRequiredView(source, R.id.tvGroupMadianName, "field 'tvGroupMadianName'");
    target.tvGroupMadianName = finder.castView(view, R.id.tvGroupMadianName, "field 'tvGroupMadianName'");
    view = finder.findRequiredView(source, R.id.ivProductIcon, "field 'ivProductIcon'");
    target.ivProductIcon = finder.castView(view, R.id.ivProductIcon, "field 'ivProductIcon'");
    view = finder.findRequiredView(source, R.id.ivJantou, "field 'ivJantou'");
    target.ivJantou = finder.castView(view, R.id.ivJantou, "field 'ivJantou'");
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.ivCheckGroup, "field 'ivCheckGroup'");
    target.ivCheckGroup = finder.castView(view, R.id.ivCheckGroup, "field 'ivCheckGroup'");
  }

  /**
   * Sets to null the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.ll_status = null;
    target.tvGroupMadianName = null;
    target.ivProductIcon = null;
    target.ivJantou = null;
    target.tvEdit = null;
    target.ivCheckGroup = null;
  }
}
