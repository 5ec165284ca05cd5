/*
 * Binds the two labels of a SelectNumPopup row holder, tvNum and tvTitle, from an inflated item
 * view. Each is found by id and cast to TextView, with a descriptive error if it is missing.
 * unbind nulls both.
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class SelectNumPopup$ItemHolder$$ViewBinder<T extends SelectNumPopup.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvNum = null;
    target.tvTitle = null;
  }
}
