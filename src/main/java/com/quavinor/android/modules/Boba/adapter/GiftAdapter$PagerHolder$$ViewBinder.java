/*
 * Connects the grid view of one gift page to a GiftAdapter.PagerHolder and clears it on unbind.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class GiftAdapter$PagerHolder$$ViewBinder<T extends GiftAdapter.PagerHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * myGridView is required. A page layout without that id throws here with an error naming the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.myGridView, "field 'myGridView'");
  }

  /**
   * Drops the grid reference set in bind.
   */
  @Override public void unbind(T target) {
    target.myGridView = null;
  }
}
