/*
 * Attaches the eleven view fields of an OrderItemList to the views found in a layout source, and
 * clears them again. bind must run before the activity touches any of these fields, and unbind
 * returns each of them to null so the activity keeps no view references afterwards.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;

/**
 * Typed on T so the same binder serves OrderItemList and any subclass of it. Each field it writes
 * must stay non-private, or these direct assignments from another class would not compile.
 */
public class OrderItemList$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.OrderItemList> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails with the
   * quoted field name when it is absent. castView then converts the view to the field's declared
   * type, such as MyPullToRefreshListView for mFop_ll or LinearLayout for llfoot.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mFopll'");
    target.mFopll = finder.castView(view, R.id.mFop_ll, "field 'mFopll'");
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
    view = finder.findRequiredView(source, R.id.llfoot, "field 'llfoot'");
    target.llfoot = finder.castView(view, R.id.llfoot, "field 'llfoot'");
  }

  /**
   * Nulls exactly the fields that bind assigns, so a field added to one method must be added to
   * the other as well.
   */
  @Override public void unbind(T target) {
    target.mFopll = null;
    target.tvOrderDelete = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
    target.tvOrderCreateZxing = null;
    target.tvOrderUse = null;
    target.tvOrderApplyShouhou = null;
    target.tvOrderShouhuo = null;
    target.tvOrderEvaluate = null;
    target.tvOrderAddtoEvaluate = null;
    target.llfoot = null;
  }
}
