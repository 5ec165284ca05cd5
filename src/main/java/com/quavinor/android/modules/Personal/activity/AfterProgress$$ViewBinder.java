/*
 * Connects AfterProgress to its layout. bind looks up six views by id in the source and casts each
 * into the matching field of the target. It also wires the commit button's clicks to submitClick,
 * and unbind later clears those six fields. Every lookup is required, so bind must run on a source
 * whose layout holds all six ids.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class AfterProgress$$ViewBinder<T extends AfterProgress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent. A layout
    // missing any of these views stops binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.ll_picture, "field 'llPicture'");
    // One view feeds both the mBtnCommit field and the click handler, so the description names
    // both for the error message.
    view = finder.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'submitClick'");
    target.mBtnCommit = finder.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores further clicks until the main thread has handled the
      // current one, so a quick double tap calls submitClick once.
      @Override public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  /**
   * Clears the six view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvNum = null;
    target.tvProgress = null;
    target.tvTime = null;
    target.tvDes = null;
    target.llPicture = null;
    target.mBtnCommit = null;
  }
}
