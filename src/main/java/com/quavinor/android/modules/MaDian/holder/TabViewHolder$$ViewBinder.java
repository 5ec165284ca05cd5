/*
 * Connects a TabViewHolder to its layout: bind finds the tab strip and the ViewPager by id and
 * stores them in the holder, failing with the field description if either is missing or mistyped,
 * and unbind sets both fields back to null.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.view.SlidingTabLayout;

public class TabViewHolder$$ViewBinder<T extends TabViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.slidingTabs = null;
    target.viewPager = null;
  }
}
