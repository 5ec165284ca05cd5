/*
 * Connects MaDianCard to its views. bind resolves eight views by id into the activity's fields and
 * routes taps on ib_share to shareClick through a debounced listener. unbind sets the same eight
 * fields back to null.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class MaDianCard$$ViewBinder<T extends com.quavinor.android.modules.MaDian.activity.MaDianCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method and appears in the error raised when the
    // id is missing from the inflated views.
    view = finder.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'shareClick'");
    target.ibShare = finder.castView(view, R.id.ib_share, "field 'ibShare'");
    // Only ib_share gets a click handler; the remaining seven views are bound as plain fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    // castView returns the view as the field's declared type, so each field's type must match the
    // widget in the layout.
    view = finder.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima'");
    target.ivErweima = finder.castView(view, R.id.iv_erweima, "field 'ivErweima'");
    view = finder.findRequiredView(source, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    target.ivMadianIcon = finder.castView(view, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    view = finder.findRequiredView(source, R.id.tv_madia_name, "field 'tvMadiaName'");
    target.tvMadiaName = finder.castView(view, R.id.tv_madia_name, "field 'tvMadiaName'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'");
    target.tvGuanzhuNum = finder.castView(view, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'");
    target.tvProductNum = finder.castView(view, R.id.tv_product_num, "field 'tvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    target.tvSaomaNum = finder.castView(view, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    view = finder.findRequiredView(source, R.id.tv_madian_desc, "field 'tvMadianDesc'");
    target.tvMadianDesc = finder.castView(view, R.id.tv_madian_desc, "field 'tvMadianDesc'");
  }

  /**
   * After unbind the activity must not touch these fields, since each one is null.
   */
  @Override public void unbind(T target) {
    target.ibShare = null;
    target.ivErweima = null;
    target.ivMadianIcon = null;
    target.tvMadiaName = null;
    target.tvGuanzhuNum = null;
    target.tvProductNum = null;
    target.tvSaomaNum = null;
    target.tvMadianDesc = null;
  }
}
