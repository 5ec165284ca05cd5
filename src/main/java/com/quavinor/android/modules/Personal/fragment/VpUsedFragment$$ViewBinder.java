/*
 * Binds the view with id R.id.mFop_ll to VpUsedFragment's mPullRefreshListView field; unbind sets
 * it back to null.
 */
package com.quavinor.android.modules.Personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class VpUsedFragment$$ViewBinder<T extends VpUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
