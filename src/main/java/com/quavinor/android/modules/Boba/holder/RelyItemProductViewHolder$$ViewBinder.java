/*
 * Connects a RelyItemProductViewHolder to its layout: bind looks up the required view with id
 * recycler_view, casts it to RecyclerView and stores it in productRecyView, and unbind sets that
 * field back to null.
 */
package com.quavinor.android.modules.Boba.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RelyItemProductViewHolder$$ViewBinder<T extends RelyItemProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'productRecyView'");
    target.productRecyView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'productRecyView'");
  }

  @Override
  public void unbind(T target) {
    target.productRecyView = null;
  }
}
