/*
 * Binds RelyItemDescViewHolder's single TextView from tv_relyDesc in the source view, and nulls it
 * on unbind so the holder keeps no view.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RelyItemDescViewHolder$$ViewBinder<T extends RelyItemDescViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_relyDesc, "field 'tvRelyDesc'");
    target.tvRelyDesc = (TextView) finder.castView(view, R.id.tv_relyDesc, "field 'tvRelyDesc'");
  }

  @Override public void unbind(T target) {
    target.tvRelyDesc = null;
  }
}
