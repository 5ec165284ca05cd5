/*
 * Generated ButterKnife binder: bind finds the view R.id.mFop_ll in source, casts it and stores it
 * in the fragment's mFopLl field, and unbind sets that field back to null.
 */
package com.quavinor.android.modules.Download.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class VpDownloadFragment$$ViewBinder<T extends com.quavinor.android.modules.Download.fragment.VpDownloadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFopLl'");
    target.mFopLl = finder.castView(view, R.id.mFop_ll, "field 'mFopLl'");
  }

  @Override
  public void unbind(T target) {
    target.mFopLl = null;
  }
}
