/*
 * Binds ScanRecord's pull-to-refresh list field and routes clicks on tv_clean to cleanData. unbind
 * nulls only the list field; the click listener stays attached to its view.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;

public class ScanRecord$$ViewBinder<T extends ScanRecord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.<MyPullToRefreshListView>castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_clean, "method 'cleanData'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send two clear
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cleanData(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
