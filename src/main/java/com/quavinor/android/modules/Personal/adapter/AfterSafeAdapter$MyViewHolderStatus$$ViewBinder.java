/*
 * Fills the two action-button fields of an AfterSafeAdapter.MyViewHolderStatus from an inflated
 * status row, and clears them again on unbind.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AfterSafeAdapter$MyViewHolderStatus$$ViewBinder<T extends AfterSafeAdapter.MyViewHolderStatus> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in the status-row layout, because the holder's onBindData sets visibility
   * and click listeners on these fields right after binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderAfterSafe, "field 'tvOrderAfterSafe'");
    target.tvOrderAfterSafe = finder.castView(view, R.id.tv_orderAfterSafe, "field 'tvOrderAfterSafe'");
    view = finder.findRequiredView(source, R.id.tv_orderShouhuo, "field 'tvOrderShouhuo'");
    target.tvOrderShouhuo = finder.castView(view, R.id.tv_orderShouhuo, "field 'tvOrderShouhuo'");
  }

  @Override public void unbind(T target) {
    target.tvOrderAfterSafe = null;
    target.tvOrderShouhuo = null;
  }
}
