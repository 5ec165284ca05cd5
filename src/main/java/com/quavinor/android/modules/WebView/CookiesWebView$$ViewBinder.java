/*
 * Finds the required my_webView view in a CookiesWebView's layout, casts it to MyWebView and
 * stores it in the webView field. unbind sets that field back to null.
 */
package com.quavinor.android.modules.WebView;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.view.MyWebView;

public class CookiesWebView$$ViewBinder<T extends CookiesWebView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.my_webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
