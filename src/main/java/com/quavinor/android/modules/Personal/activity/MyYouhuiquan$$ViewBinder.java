/*
 * Wires MyYouhuiquan to its layout. bind stores the indicator and the pager as required, cast
 * views, and routes clicks on tv_rule to rule through a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind clears only the two fields and leaves the click listener in place.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class MyYouhuiquan$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.MyYouhuiquan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'rule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.rule(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
