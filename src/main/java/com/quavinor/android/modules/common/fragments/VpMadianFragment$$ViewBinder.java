/*
 * Binds the view with id mFop_ll into a VpMadianFragment's mPullRefreshListView field and clears
 * it on unbind. findRequiredView fails when the view is missing, and castView checks its type.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;

public class VpMadianFragment$$ViewBinder<T extends VpMadianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (MyPullToRefreshListView) finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the old view tree be released once the fragment's views are
    // gone.
    target.mPullRefreshListView = null;
  }
}
