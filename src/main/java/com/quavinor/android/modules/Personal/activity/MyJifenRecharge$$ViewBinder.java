/*
 * Wires the views of a MyJifenRecharge screen: bind finds each required view in the source by id,
 * casts it into the matching target field and hooks the pay button to payJifen through a
 * debouncing click listener. unbind later clears those same fields, so bind must run first and the
 * fields are not usable after unbind.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class MyJifenRecharge$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyJifenRecharge> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the id is missing from the layout; note that
   * the tv_storeName view fills the tvUsername field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'ivDesc'");
    target.ivDesc = finder.castView(view, R.id.iv_desc, "field 'ivDesc'");
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'payJifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payJifen(p0);
      }
    });
  }

  /**
   * Only the seven view fields are nulled; the click listener set on btn_pay stays on that view.
   */
  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.tvYue = null;
    target.tvPoint = null;
    target.gridView = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.ivDesc = null;
  }
}
