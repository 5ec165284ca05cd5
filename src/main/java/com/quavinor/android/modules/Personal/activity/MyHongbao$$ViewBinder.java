/*
 * Binds MyHongbao's tab indicator and view pager by id and routes taps on tv_rule to
 * MyHongbao.rule; unbind clears the two fields.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class MyHongbao$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyHongbao> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_vp, "field 'mViewPager'");
    // Taps go through a DebouncingOnClickListener, so repeat taps in quick succession are dropped;
    // unbind leaves this listener on the view.
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'rule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rule(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
