/*
 * Connects the seven CheckBoxViewHolder fields, including the plain divider view line, to the
 * views with the same ids in the row. Taps on the minus and plus icons are sent to reduce and add.
 * Every lookup is required, so a layout lacking one of these ids makes bind throw.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class CheckBoxViewHolder$$ViewBinder<T extends CheckBoxViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOptionValueName, "field 'tvOptionValueName'");
    target.tvOptionValueName = finder.castView(view, R.id.tvOptionValueName, "field 'tvOptionValueName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tvQuantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.ivReduce, "field 'ivReduce' and method 'reduce'");
    target.ivReduce = finder.castView(view, R.id.ivReduce, "field 'ivReduce'");
    // Debounced, so a quick repeat tap is ignored until the listener re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reduce(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEditNum, "field 'tvEditNum'");
    target.tvEditNum = finder.castView(view, R.id.tvEditNum, "field 'tvEditNum'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'add'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed because the field is typed View, so any view under this id fits.
    target.line = view;
  }

  /**
   * Clears the fields only; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvOptionValueName = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.ivReduce = null;
    target.tvEditNum = null;
    target.ivAdd = null;
    target.line = null;
  }
}
