/*
 * Binds the pull-to-refresh list view from the inflated layout into MadianListFrag.mFopLl and
 * clears that reference on unbind; findRequiredView throws when the id is absent, so binding
 * cannot silently leave the field null.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.quavinor.android.R;

public class MadianListFrag$$ViewBinder<T extends MadianListFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFopLl'");
    target.mFopLl = finder.<PullToRefreshRecyclerView>castView(view, R.id.mFop_ll, "field 'mFopLl'");
  }

  @Override public void unbind(T target) {
    target.mFopLl = null;
  }
}
