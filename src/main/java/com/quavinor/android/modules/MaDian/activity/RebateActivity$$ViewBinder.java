/*
 * Connects RebateActivity's pull-to-refresh list field to the required layout view with id mFop_ll
 * and casts it to its type. unbind sets the field back to null.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;

public class RebateActivity$$ViewBinder<T extends RebateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (MyPullToRefreshListView) finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
