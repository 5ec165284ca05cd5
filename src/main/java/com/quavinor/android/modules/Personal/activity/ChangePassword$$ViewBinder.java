/*
 * Connects the ChangePassword screen's layout to its fields. bind finds the save label and the
 * three password inputs by id, casts and stores each on the target, and sends debounced clicks on
 * the save label to save(View). unbind sets all four fields back to null so the activity drops its
 * view references.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ChangePassword$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.ChangePassword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    // The same view variable is reused for each lookup, and only the save label gets a click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.et_current, "field 'etCurrent'");
    target.etCurrent = (EditText) finder.castView(view, R.id.et_current, "field 'etCurrent'");
    view = (View) finder.findRequiredView(source, R.id.et_new, "field 'etNew'");
    target.etNew = (EditText) finder.castView(view, R.id.et_new, "field 'etNew'");
    view = (View) finder.findRequiredView(source, R.id.et_sure_new, "field 'etSureNew'");
    target.etSureNew = (EditText) finder.castView(view, R.id.et_sure_new, "field 'etSureNew'");
  }

  @Override
  public void unbind(T target) {
    target.tvSave = null;
    target.etCurrent = null;
    target.etNew = null;
    target.etSureNew = null;
  }
}
