/*
 * Wires the ChangeName screen's views into its fields. bind looks up the save label and the name
 * input by id, stores both on the target and routes clicks on the save label to save(View). unbind
 * clears both fields so the target no longer holds the views.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ChangeName$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.ChangeName> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so one
    // quick double tap calls save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_useName, "field 'etUseName'");
    target.etUseName = (EditText) finder.castView(view, R.id.et_useName, "field 'etUseName'");
  }

  @Override
  public void unbind(T target) {
    target.tvSave = null;
    target.etUseName = null;
  }
}
