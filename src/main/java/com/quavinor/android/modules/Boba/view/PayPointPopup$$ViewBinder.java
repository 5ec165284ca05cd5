/*
 * Connects the nine @Bind fields of PayPointPopup to views in its inflated layout, and releases
 * them again. bind looks up each view by its id through the ButterKnife Finder, casts it to the
 * field's type and assigns it. unbind sets the same nine fields back to null. The bind happens
 * when PayPointPopup.setChildView calls ButterKnife.bind(this, inflate).
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class PayPointPopup$$ViewBinder<T extends com.quavinor.android.modules.Boba.view.PayPointPopup> implements ButterKnife.ViewBinder<T> {

  /**
   * The fields are assigned directly, so they must stay non-private in PayPointPopup. The quoted
   * field names only appear in the error raised when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the layout has no view with this id. A renamed or
    // removed id in layout_point_recharge_popup therefore breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    // castView gives the view the declared field type, here TextView, and fails if the view in the
    // layout has another type.
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.ll_poup, "field 'llPopup'");
    target.llPopup = finder.castView(view, R.id.ll_poup, "field 'llPopup'");
    view = finder.findRequiredView(source, R.id.pay_with_zhifubao, "field 'mZhifubao'");
    target.mZhifubao = finder.castView(view, R.id.pay_with_zhifubao, "field 'mZhifubao'");
    view = finder.findRequiredView(source, R.id.pay_with_union, "field 'mUnion'");
    target.mUnion = finder.castView(view, R.id.pay_with_union, "field 'mUnion'");
    view = finder.findRequiredView(source, R.id.pay_with_wechat, "field 'mWechat'");
    target.mWechat = finder.castView(view, R.id.pay_with_wechat, "field 'mWechat'");
    view = finder.findRequiredView(source, R.id.pay_group, "field 'mPayGroup'");
    target.mPayGroup = finder.castView(view, R.id.pay_group, "field 'mPayGroup'");
  }

  /**
   * Clears every field that bind set, so that after unbinding the popup no longer holds references
   * to its views.
   */
  @Override
  public void unbind(T target) {
    target.tvPoint = null;
    target.gridView = null;
    target.tvPrice = null;
    target.btnPay = null;
    target.llPopup = null;
    target.mZhifubao = null;
    target.mUnion = null;
    target.mWechat = null;
    target.mPayGroup = null;
  }
}
