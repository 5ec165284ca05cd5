/*
 * Binds the view with id R.id.mFop_ll to the fragment's mPullRefreshListView field; unbind sets
 * that field back to null.
 */
package com.quavinor.android.modules.Personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class VpStoreCouponsFragment$$ViewBinder<T extends VpStoreCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
