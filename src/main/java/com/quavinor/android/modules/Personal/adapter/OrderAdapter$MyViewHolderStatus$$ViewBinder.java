/*
 * Connects the ten action-button fields of the order status holder to the views of its row and
 * clears them again. bind resolves each button id in source, casts it to TextView and assigns it
 * to target; a missing id stops bind with an error naming the field. unbind nulls the same ten
 * fields. The holder's click dispatcher switches on these same ids, so an id changed in one place
 * must also change in the layout, here and in the dispatcher.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class OrderAdapter$MyViewHolderStatus$$ViewBinder<T extends OrderAdapter.MyViewHolderStatus> implements ButterKnife.ViewBinder<T> {
  /**
   * Every status-row layout must contain all ten ids, including buttons that are usually hidden,
   * because every lookup here is required rather than optional.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderDelete, "field 'tvOrderDelete'");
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
   * Nulls all ten buttons; the holder's onClickListener field and its bound order data are left
   * untouched.
   */
  @Override public void unbind(T target) {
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
