/*
 * Connects RebateActivity's view fields to its layout: each required view is looked up by id and
 * cast to the field's type, and the "not use" row's click is wired to selectNoRebate. unbind drops
 * both references so the activity no longer holds its views.
 */
package com.quavinor.android.modules.Order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class RebateActivity$$ViewBinder<T extends RebateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mFop_ll, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.llNotUseRebate, "field 'llNotUseRebate' and method 'selectNoRebate'");
    target.llNotUseRebate = finder.castView(view, R.id.llNotUseRebate, "field 'llNotUseRebate'");
    // The debouncing listener drops repeat clicks that arrive while one is still being handled, so
    // a quick double tap does not call selectNoRebate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectNoRebate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.llNotUseRebate = null;
  }
}
