/*
 * Connects MaDianActivity to its views. bind looks up four views by id and stores each in the
 * matching field. It attaches debounced click handlers that call guanZhu and ibMap. unbind clears
 * the same four fields.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class MaDianActivity$$ViewBinder<T extends com.quavinor.android.modules.MaDian.activity.MaDianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every listed view
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.chk_guanzhu, "field 'chkGuanzhu' and method 'guanZhu'");
    target.chkGuanzhu = finder.castView(view, R.id.chk_guanzhu, "field 'chkGuanzhu'");
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, then forwards to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.guanZhu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_qiehuan, "field 'ibQiehuan'");
    target.ibQiehuan = finder.castView(view, R.id.ib_qiehuan, "field 'ibQiehuan'");
    view = finder.findRequiredView(source, R.id.ib_map, "field 'ibMap' and method 'ibMap'");
    target.ibMap = finder.castView(view, R.id.ib_map, "field 'ibMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibMap(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_boba, "field 'ivBoba'");
    target.ivBoba = finder.castView(view, R.id.iv_boba, "field 'ivBoba'");
  }

  /**
   * Nulling the fields means the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.chkGuanzhu = null;
    target.ibQiehuan = null;
    target.ibMap = null;
    target.ivBoba = null;
  }
}
