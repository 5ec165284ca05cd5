/*
 * Binds RefundActivity to its layout. The address text, the courier company and tracking number
 * inputs, and the title bar with an option button are each looked up by required id and cast into
 * the target's fields. No click listeners are set here, and unbind just clears the four
 * references.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.et_compony, "field 'etCompony'");
    target.etCompony = finder.castView(view, R.id.et_compony, "field 'etCompony'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tvo_title, "field 'tvoTitle'");
    target.tvoTitle = finder.castView(view, R.id.tvo_title, "field 'tvoTitle'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.etCompony = null;
    target.etNum = null;
    target.tvoTitle = null;
  }
}
