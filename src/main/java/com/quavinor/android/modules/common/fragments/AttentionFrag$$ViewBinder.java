/*
 * Binds AttentionFrag's indicator and pager fields to the id_indicator and id_vp views, and sets
 * both to null on unbind.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 *  关注模块
 */
public class AttentionFrag$$ViewBinder<T extends com.quavinor.android.modules.common.fragments.AttentionFrag> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent, findRequiredView fails and names the quoted field in its message.
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_vp, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
