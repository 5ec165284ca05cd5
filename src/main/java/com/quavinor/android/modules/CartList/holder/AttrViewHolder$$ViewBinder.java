/*
 * Connects AttrViewHolder's tvTitle and myViewGroup fields to the views with matching ids inside
 * the row root; findRequiredView throws if either id is missing, and unbind clears both fields.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AttrViewHolder$$ViewBinder<T extends AttrViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.myViewGroup, "field 'myViewGroup'");
    target.myViewGroup = finder.castView(view, R.id.myViewGroup, "field 'myViewGroup'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.myViewGroup = null;
  }
}
