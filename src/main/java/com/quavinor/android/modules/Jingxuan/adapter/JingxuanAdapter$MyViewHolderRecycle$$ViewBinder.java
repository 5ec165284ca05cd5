/*
 * Binds the single RecyclerView of the horizontal product row holder in JingxuanAdapter to its
 * field, and clears it on unbind.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class JingxuanAdapter$MyViewHolderRecycle$$ViewBinder<T extends com.quavinor.android.modules.Jingxuan.adapter.JingxuanAdapter.MyViewHolderRecycle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
