/*
 * Binds the six views a RadioViewHolder uses and wires its minus and plus buttons to the holder's
 * reduce and add methods. Each view comes from findRequiredView, so a layout missing any of these
 * ids stops binding with an error. unbind clears only the view fields, and the click listeners
 * stay attached to the views.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class RadioViewHolder$$ViewBinder<T extends RadioViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myViewGroup, "field 'myViewGroup'");
    target.myViewGroup = finder.castView(view, R.id.myViewGroup, "field 'myViewGroup'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tvQuantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.ivReduce, "field 'ivReduce' and method 'reduce'");
    target.ivReduce = finder.castView(view, R.id.ivReduce, "field 'ivReduce'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls reduce only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reduce(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEditNum, "field 'tvEditNum'");
    target.tvEditNum = finder.castView(view, R.id.tvEditNum, "field 'tvEditNum'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'add'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    // Same wiring for the plus button, which calls add on the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind still hold the target until the
   * views are discarded.
   */
  @Override public void unbind(T target) {
    target.myViewGroup = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.ivReduce = null;
    target.tvEditNum = null;
    target.ivAdd = null;
  }
}
