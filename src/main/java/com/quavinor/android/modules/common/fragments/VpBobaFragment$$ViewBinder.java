/*
 * Binds the view with id mFop_ll into a VpBobaFragment's mPullRefreshListView field and clears it
 * on unbind. findRequiredView fails when the view is missing, and castView checks its type.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.view.MyPullToRefreshSwipeMenuListView;

public class VpBobaFragment$$ViewBinder<T extends VpBobaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (MyPullToRefreshSwipeMenuListView) finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the old view tree be released once the fragment's views are
    // gone.
    target.mPullRefreshListView = null;
  }
}
