/*
 * Binds the title, time and point text fields of a JifenDetailAdapter.MyViewHolder to the
 * tv_title, tv_time and tv_point views of a row. findRequiredView stops with the quoted field
 * description if an id is missing, and unbind sets all three fields back to null.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class JifenDetailAdapter$MyViewHolder$$ViewBinder<T extends JifenDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
  }

  /**
   * Releases all three view references held by the target holder.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPoint = null;
  }
}
