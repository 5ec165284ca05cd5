/*
 * Binds the mFop_ll view of a MyLucky screen to its mPullRefreshListView field and clears that
 * field on unbind; the lookup fails with the quoted description if the id is absent.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;

public class MyLucky$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyLucky> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
