/*
 * Binds DescViewHolder's title TextView and MyWebView description to the views with those ids in
 * the source view, and unbind nulls both fields so the holder drops the views.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.view.MyWebView;

public class DescViewHolder$$ViewBinder<T extends DescViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tie_title, "field 'tvTieTitle'");
    target.tvTieTitle = (TextView) finder.castView(view, R.id.tv_tie_title, "field 'tvTieTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_tie_desc, "field 'tvTieDesc'");
    // The tv_tie_desc view in the layout must be a MyWebView, or the cast fails.
    target.tvTieDesc = (MyWebView) finder.castView(view, R.id.tv_tie_desc, "field 'tvTieDesc'");
  }

  @Override public void unbind(T target) {
    target.tvTieTitle = null;
    target.tvTieDesc = null;
  }
}
