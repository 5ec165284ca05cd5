/*
 * Wires the nine view fields of QiMaNewPay to their layout views: bind looks up each id in the
 * source through the ButterKnife finder and casts it to the field's declared type, and unbind
 * drops those references again. bind has to run after the layout is inflated, because every lookup
 * is required and the finder is given the field name to report a missing view.
 */
package com.quavinor.android.modules.Qima.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class QiMaNewPay$$ViewBinder<T extends com.quavinor.android.modules.Qima.activity.QiMaNewPay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first fetches the view by id and then casts it, and the string passed to
    // both names the target field so a failure can point at it. Each field is set on its own, so
    // the order of the pairs does not matter.
    view = finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
    target.tvPriceUnit = finder.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.pay_with_zhifubao, "field 'mZhifubao'");
    target.mZhifubao = finder.castView(view, R.id.pay_with_zhifubao, "field 'mZhifubao'");
    view = finder.findRequiredView(source, R.id.pay_with_union, "field 'mUnion'");
    target.mUnion = finder.castView(view, R.id.pay_with_union, "field 'mUnion'");
    view = finder.findRequiredView(source, R.id.pay_with_wechat, "field 'mWechat'");
    target.mWechat = finder.castView(view, R.id.pay_with_wechat, "field 'mWechat'");
    view = finder.findRequiredView(source, R.id.pay_group, "field 'mPayGroup'");
    target.mPayGroup = finder.castView(view, R.id.pay_group, "field 'mPayGroup'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  /**
   * Nulling every field lets the activity's views be collected after unbinding; any use of these
   * fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.tvPriceUnit = null;
    target.tvPrice = null;
    target.mZhifubao = null;
    target.mUnion = null;
    target.mWechat = null;
    target.mPayGroup = null;
    target.btnPay = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
