/*
 * Binds ProductOperate's four controls by id: the service text, the add-to-cart button, the buy
 * button and the cart text. Each control's click is routed to the matching fragment method
 * (kefuClick, addCart, buy, cart). Every lookup is required, so a missing id throws instead of
 * leaving a field null. unbind clears the four field references.
 */
package com.quavinor.android.modules.MaDian.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ProductOperate$$ViewBinder<T extends ProductOperate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'kefuClick'");
    target.tvKefu = finder.<TextView>castView(view, R.id.tv_kefu, "field 'tvKefu'");
    // The listener captures target, so a click calls straight into the fragment;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.kefuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'addCart'");
    target.addCart = finder.<Button>castView(view, R.id.addCart, "field 'addCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'buy'");
    target.buy = finder.<Button>castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'cart'");
    target.tvCart = finder.<TextView>castView(view, R.id.tv_cart, "field 'tvCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cart(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    target.tvKefu = null;
    target.addCart = null;
    target.buy = null;
    target.tvCart = null;
  }
}
