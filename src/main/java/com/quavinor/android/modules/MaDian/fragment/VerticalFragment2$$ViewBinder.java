/*
 * Looks up VerticalFragment2's web view, refreshable container and header layout by id and assigns
 * them to its fields; each lookup is required and throws when the id is missing. No click handlers
 * are set. unbind nulls all three fields, which is why VerticalFragment2.initView does nothing
 * after the view is destroyed.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.view.CustomWebView;
import com.quavinor.myframework.view.RefreshableView;

public class VerticalFragment2$$ViewBinder<T extends VerticalFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment3_webview, "field 'webview'");
    target.webview = finder.<CustomWebView>castView(view, R.id.fragment3_webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshableView'");
    target.refreshableView = finder.<RefreshableView>castView(view, R.id.refreshable_view, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.<RelativeLayout>castView(view, R.id.headView, "field 'headView'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.refreshableView = null;
    target.headView = null;
  }
}
