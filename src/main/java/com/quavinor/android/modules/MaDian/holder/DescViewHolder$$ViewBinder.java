/*
 * Connects a DescViewHolder to its layout: bind looks up the introduction text view and its
 * container by id, stores them in the holder's fields and routes container clicks to
 * openMadianCard, while unbind clears both fields.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class DescViewHolder$$ViewBinder<T extends DescViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    // findRequiredView fails with this description if the id is absent from the layout, so both
    // views must exist.
    view = finder.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'openMadianCard'");
    target.rlIntroduce = finder.castView(view, R.id.rl_introduce, "field 'rlIntroduce'");
    // The debouncing wrapper drops repeat taps that arrive before the next frame, so the card
    // screen isn't opened twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openMadianCard(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvIntroduce = null;
    target.rlIntroduce = null;
  }
}
