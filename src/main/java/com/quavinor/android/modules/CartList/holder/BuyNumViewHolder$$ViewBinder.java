/*
 * Connects BuyNumViewHolder's four view fields to the views with the same ids and wires the minus
 * and plus icons to reduce and add. A missing id makes findRequiredView throw; unbind only clears
 * the fields and leaves the click listeners on the views.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class BuyNumViewHolder$$ViewBinder<T extends BuyNumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivReduce, "field 'ivReduce' and method 'reduce'");
    target.ivReduce = finder.castView(view, R.id.ivReduce, "field 'ivReduce'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap changes the count once.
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
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivReduce = null;
    target.tvEditNum = null;
    target.ivAdd = null;
  }
}
