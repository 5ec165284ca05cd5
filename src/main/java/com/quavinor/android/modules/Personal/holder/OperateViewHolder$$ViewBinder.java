/*
 * Puts the ten order-action TextViews of an OperateViewHolder into its fields and takes them out
 * again. bind finds each view by resource id under source, casts it, and assigns it to the
 * matching field. unbind sets the same ten fields back to null. bind must run before the holder
 * uses its fields, and after unbind any use of them meets null.
 */
package com.quavinor.android.modules.Personal.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class OperateViewHolder$$ViewBinder<T extends OperateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // in that error, so a layout missing any of the ten ids fails here at once rather than later.
    view = finder.findRequiredView(source, R.id.tv_orderDelete, "field 'tvOrderDelete'");
    // castView converts the found view to the field's declared type, here TextView. The same
    // quoted text names the field if the view is of another type.
    target.tvOrderDelete = finder.castView(view, R.id.tv_orderDelete, "field 'tvOrderDelete'");
    view = finder.findRequiredView(source, R.id.tv_orderCancel, "field 'tvOrderCancel'");
    target.tvOrderCancel = finder.castView(view, R.id.tv_orderCancel, "field 'tvOrderCancel'");
    view = finder.findRequiredView(source, R.id.tv_orderPay, "field 'tvOrderPay'");
    target.tvOrderPay = finder.castView(view, R.id.tv_orderPay, "field 'tvOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_orderCreateZxing, "field 'tvOrderCreateZxing'");
    target.tvOrderCreateZxing = finder.castView(view, R.id.tv_orderCreateZxing, "field 'tvOrderCreateZxing'");
    view = finder.findRequiredView(source, R.id.tv_orderUse, "field 'tvOrderUse'");
    target.tvOrderUse = finder.castView(view, R.id.tv_orderUse, "field 'tvOrderUse'");
    view = finder.findRequiredView(source, R.id.tv_orderApplyShouhou, "field 'tvOrderApplyShouhou'");
    target.tvOrderApplyShouhou = finder.castView(view, R.id.tv_orderApplyShouhou, "field 'tvOrderApplyShouhou'");
    view = finder.findRequiredView(source, R.id.tv_orderShouhuo, "field 'tvOrderShouhuo'");
    target.tvOrderShouhuo = finder.castView(view, R.id.tv_orderShouhuo, "field 'tvOrderShouhuo'");
    view = finder.findRequiredView(source, R.id.tv_orderEvaluate, "field 'tvOrderEvaluate'");
    target.tvOrderEvaluate = finder.castView(view, R.id.tv_orderEvaluate, "field 'tvOrderEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_orderAddtoEvaluate, "field 'tvOrderAddtoEvaluate'");
    target.tvOrderAddtoEvaluate = finder.castView(view, R.id.tv_orderAddtoEvaluate, "field 'tvOrderAddtoEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_orderAfterSafe, "field 'tvOrderAfterSafe'");
    target.tvOrderAfterSafe = finder.castView(view, R.id.tv_orderAfterSafe, "field 'tvOrderAfterSafe'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer holds these views. Code that
   * reads the fields after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvOrderDelete = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
    target.tvOrderCreateZxing = null;
    target.tvOrderUse = null;
    target.tvOrderApplyShouhou = null;
    target.tvOrderShouhuo = null;
    target.tvOrderEvaluate = null;
    target.tvOrderAddtoEvaluate = null;
    target.tvOrderAfterSafe = null;
  }
}
