/*
 * Binds and clears WebViewActivity's title bar field: bind finds the required tv_titlebar view in
 * source and casts it into tvTitlebar, and unbind sets that field back to null.
 */
package com.quavinor.android.modules.common.webView;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.view.TitleWithBack;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitlebar = null;
  }
}
