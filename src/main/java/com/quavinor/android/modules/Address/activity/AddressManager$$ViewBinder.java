/*
 * Connects AddressManager to its layout: bind looks up the pull-to-refresh list and the insert
 * text view by id, stores them in the activity's fields and routes clicks on the insert view to
 * insert; unbind clears both fields.
 */
package com.quavinor.android.modules.Address.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class AddressManager$$ViewBinder<T extends com.quavinor.android.modules.Address.activity.AddressManager> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'myPullToRefreshListView'");
    target.myPullToRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'myPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.mEv_inster, "field 'mEvInster' and method 'insert'");
    target.mEvInster = finder.castView(view, R.id.mEv_inster, "field 'mEvInster'");
    // The debouncing listener drops repeated taps that arrive before it resets, so a quick double
    // tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.insert(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myPullToRefreshListView = null;
    target.mEvInster = null;
  }
}
