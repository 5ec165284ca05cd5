/*
 * Binds TitleBar's root, back icon and title views from the inflated layout, routes debounced
 * back-icon clicks to onBackPress, and nulls the three fields on unbind. Each lookup is required,
 * so a layout missing any of these ids fails during bind.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class TitleBar$$ViewBinder<T extends TitleBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_root, "field 'root'");
    // root is declared as a plain View, so it is assigned without a cast.
    target.root = view;
    view = finder.findRequiredView(source, R.id.title_bar_back, "field 'mBack' and method 'onBackPress'");
    target.mBack = finder.castView(view, R.id.title_bar_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.root = null;
    target.mBack = null;
    target.mTitle = null;
  }
}
