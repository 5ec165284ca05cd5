/*
 * Looks up the pull-to-refresh list with id mFop_ll, casts it and stores it in
 * MyJifenDetail.mFopll; unbind clears the field again.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MyJifenDetail$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyJifenDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFopll'");
    target.mFopll = finder.castView(view, R.id.mFop_ll, "field 'mFopll'");
  }

  @Override
  public void unbind(T target) {
    target.mFopll = null;
  }
}
