/*
 * Binds ProductsViewHolder's RecyclerView from the recycler_view id and nulls it on unbind, so the
 * holder drops the view.
 */
package com.quavinor.android.modules.Boba.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ProductsViewHolder$$ViewBinder<T extends ProductsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'productRecyView'");
    target.productRecyView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'productRecyView'");
  }

  @Override public void unbind(T target) {
    target.productRecyView = null;
  }
}
