/*
 * Binds PayActivity's payment rows and amount label with ButterKnife. bind looks up each required
 * view in source and casts it into the matching target field. For the three payment rows it also
 * attaches a click listener that calls the target's payment method. unbind clears the four view
 * fields but leaves the listeners on the views.
 */
package com.quavinor.android.modules.Pay.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class PayActivity$$ViewBinder<T extends com.quavinor.android.modules.Pay.pay.PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can reach it later; the description strings only
   * appear in the error raised when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'aliPay'");
    target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start two
    // payment requests for the same order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aliPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yinglianPay, "field 'llYinglianPay' and method 'yingliangPay'");
    target.llYinglianPay = finder.castView(view, R.id.ll_yinglianPay, "field 'llYinglianPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yingliangPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'llWechatPay' and method 'weChatPay'");
    target.llWechatPay = finder.castView(view, R.id.ll_wechatPay, "field 'llWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weChatPay();
      }
    });
    // tvAmount is bound as a field only and gets no click handler.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  @Override public void unbind(T target) {
    target.llAlipay = null;
    target.llYinglianPay = null;
    target.llWechatPay = null;
    target.tvAmount = null;
  }
}
