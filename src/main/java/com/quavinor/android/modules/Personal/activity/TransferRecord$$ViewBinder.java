/*
 * Copies the list view with id lv_record from the source into TransferRecord.recordList on bind,
 * failing if it is missing or is not a PullToRefreshListView, and clears the field on unbind.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavinor.android.R;

public class TransferRecord$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.TransferRecord> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_record, "field 'recordList'");
    target.recordList = (PullToRefreshListView) finder.castView(view, R.id.lv_record, "field 'recordList'");
  }

  @Override
  public void unbind(T target) {
    target.recordList = null;
  }
}
