/*
 * Binds Setting's six view fields and wires ll_info to infoClick and tv_exit to exitClick. ll_info
 * and tv_exit are each looked up once and used both as a field and as a click source. No listeners
 * are bound here for aboutClick, updateClick or clearClick. unbind nulls the six fields; the
 * listeners stay on their views.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class Setting$$ViewBinder<T extends Setting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same looked-up view fills the field and then receives the listener below.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'infoClick'");
    target.llInfo = finder.<LinearLayout>castView(view, R.id.ll_info, "field 'llInfo'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap starts a single
    // login or info screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.infoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout'");
    target.llAbout = finder.<LinearLayout>castView(view, R.id.ll_about, "field 'llAbout'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate'");
    target.llUpdate = finder.<LinearLayout>castView(view, R.id.ll_update, "field 'llUpdate'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'exitClick'");
    target.tvExit = finder.<TextView>castView(view, R.id.tv_exit, "field 'tvExit'");
    // Debounced in the same way, so a double tap opens the exit dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.exitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.updateText, "field 'updateText'");
    target.updateText = finder.<TextView>castView(view, R.id.updateText, "field 'updateText'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tvCacheSize'");
    target.tvCacheSize = finder.<TextView>castView(view, R.id.tv_cacheSize, "field 'tvCacheSize'");
  }

  /**
   * Only the fields are nulled. The two click listeners stay attached and still point at the
   * target.
   */
  @Override public void unbind(T target) {
    target.llInfo = null;
    target.llAbout = null;
    target.llUpdate = null;
    target.tvExit = null;
    target.updateText = null;
    target.tvCacheSize = null;
  }
}
