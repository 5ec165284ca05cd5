/*
 * Binds CurrentBalance to its layout. Two balance text views are looked up by required id and cast
 * into the target's fields. The withdraw and transfer-record rows get debounced click listeners
 * that call tixianClick and recordClick. unbind clears only the two fields, since the rows are not
 * kept in fields.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class CurrentBalance$$ViewBinder<T extends CurrentBalance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_available, "field 'tvAvailable'");
    target.tvAvailable = finder.castView(view, R.id.tv_available, "field 'tvAvailable'");
    view = finder.findRequiredView(source, R.id.tv_doing, "field 'tvDoing'");
    target.tvDoing = finder.castView(view, R.id.tv_doing, "field 'tvDoing'");
    // This row is needed only for its click, so no field is assigned.
    view = finder.findRequiredView(source, R.id.ll_tixian, "method 'tixianClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tixianClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_out_record, "method 'recordClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAvailable = null;
    target.tvDoing = null;
  }
}
