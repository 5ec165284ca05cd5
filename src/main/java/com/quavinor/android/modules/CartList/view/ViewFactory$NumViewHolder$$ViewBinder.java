/*
 * Binds and releases the three views of ViewFactory.NumViewHolder, the add button, reduce button
 * and count text, by resource id, in the form the ButterKnife library uses for its binding
 * classes.
 */
package com.quavinor.android.modules.CartList.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ViewFactory$NumViewHolder$$ViewBinder<T extends ViewFactory.NumViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so the bound layout must contain all
   * three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.ivReduce, "field 'ivReduce'");
    target.ivReduce = finder.castView(view, R.id.ivReduce, "field 'ivReduce'");
    view = finder.findRequiredView(source, R.id.tvEditNum, "field 'tvEditNum'");
    target.tvEditNum = finder.castView(view, R.id.tvEditNum, "field 'tvEditNum'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.ivAdd = null;
    target.ivReduce = null;
    target.tvEditNum = null;
  }
}
