/*
 * Looks up the three views the VideoManager screen uses by resource id and stores them in the
 * target's fields. unbind clears the same fields, so the activity no longer holds those views.
 */
package com.quavinor.android.modules.Download.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.view.ViewPagerIndicator;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VideoManager$$ViewBinder<T extends VideoManager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
  }

  @Override public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
    target.tvRule = null;
  }
}
