/*
 * Binds PayFragment's two payment radio buttons and their group from source into the target
 * fields, and fails if any of them is missing. No listeners are attached here; unbind clears the
 * same three fields.
 */
package com.quavinor.android.modules.Pay.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class PayFragment$$ViewBinder<T extends com.quavinor.android.modules.Pay.pay.PayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description strings only appear in the error raised for a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.pay_with_zhifubao, "field 'mZhifubao'");
    target.mZhifubao = finder.castView(view, R.id.pay_with_zhifubao, "field 'mZhifubao'");
    view = finder.findRequiredView(source, R.id.pay_with_union, "field 'mUnion'");
    target.mUnion = finder.castView(view, R.id.pay_with_union, "field 'mUnion'");
    view = finder.findRequiredView(source, R.id.pay_group, "field 'mPayGroup'");
    target.mPayGroup = finder.castView(view, R.id.pay_group, "field 'mPayGroup'");
  }

  @Override public void unbind(T target) {
    target.mZhifubao = null;
    target.mUnion = null;
    target.mPayGroup = null;
  }
}
