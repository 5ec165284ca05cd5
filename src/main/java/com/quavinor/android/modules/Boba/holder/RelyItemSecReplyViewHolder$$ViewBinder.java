/*
 * Connects a RelyItemSecReplyViewHolder to its layout: bind finds the required views line and
 * tv_rely, storing the first as a plain View and casting the second to TextView, and unbind sets
 * both fields to null.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RelyItemSecReplyViewHolder$$ViewBinder<T extends RelyItemSecReplyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_rely, "field 'tvRely'");
    target.tvRely = (TextView) finder.castView(view, R.id.tv_rely, "field 'tvRely'");
  }

  @Override
  public void unbind(T target) {
    target.line = null;
    target.tvRely = null;
  }
}
