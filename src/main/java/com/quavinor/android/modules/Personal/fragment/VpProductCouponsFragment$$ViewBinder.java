/*
 * Binds the fragment's pull-to-refresh list field to the view with id R.id.mFop_ll in bind, and
 * clears that reference in unbind.
 */
package com.quavinor.android.modules.Personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class VpProductCouponsFragment$$ViewBinder<T extends com.quavinor.android.modules.Personal.fragment.VpProductCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks R.id.mFop_ll; the quoted field name only
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
