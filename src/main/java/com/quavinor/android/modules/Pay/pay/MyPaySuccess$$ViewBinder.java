/*
 * Connects MyPaySuccess's three TextView fields to the views with matching ids in bind and sets
 * them back to null in unbind. Each view is required, so a layout without one of these ids fails
 * during bind.
 */
package com.quavinor.android.modules.Pay.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MyPaySuccess$$ViewBinder<T extends MyPaySuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_showOrder, "field 'tvShowOrder'");
    target.tvShowOrder = finder.castView(view, R.id.tv_showOrder, "field 'tvShowOrder'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvShowOrder = null;
    target.tvAction = null;
  }
}
