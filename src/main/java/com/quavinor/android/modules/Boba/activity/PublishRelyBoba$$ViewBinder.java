/*
 * Binds PublishRelyBoba's five view fields to views in the given source by id and sends clicks on
 * the commit button to its submit method; unbind clears the same fields so the activity no longer
 * holds those views.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class PublishRelyBoba$$ViewBinder<T extends PublishRelyBoba> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The same commit view is stored and given a ButterKnife debouncing listener that forwards to
    // submit, so taps that arrive before the listener re-enables itself are ignored.
    view = finder.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'submit'");
    target.mBtnCommit = finder.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  /**
   * Only the fields are nulled here; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.mBtnCommit = null;
    target.llTitle = null;
  }
}
