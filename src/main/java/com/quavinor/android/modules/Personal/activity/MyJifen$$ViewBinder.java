/*
 * Finds the pull-to-refresh list with id mFop_ll in the source, casts it, and assigns it to
 * MyJifen.mPullRefreshListView; unbind sets that field back to null.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MyJifen$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyJifen> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
