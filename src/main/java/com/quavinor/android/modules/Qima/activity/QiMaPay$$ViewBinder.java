/*
 * Binds the three text fields of QiMaPay to their views and routes clicks on the buy view to
 * QiMaPay.buy; unbind clears the fields again.
 */
package com.quavinor.android.modules.Qima.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class QiMaPay$$ViewBinder<T extends com.quavinor.android.modules.Qima.activity.QiMaPay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_bqf, "field 'tvBqf'");
    target.tvBqf = finder.castView(view, R.id.tv_bqf, "field 'tvBqf'");
    view = finder.findRequiredView(source, R.id.buy, "method 'buy'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved on from
    // the previous one, so a double tap calls buy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.buy(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the buy view.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvBqf = null;
  }
}
