/*
 * Binds CartFrag's seven view fields to their layout ids and makes a click on title_bar_back call
 * the fragment's goBack. Each view is found with findRequiredView and then cast to the field's
 * declared type by castView. Unbind sets all seven fields to null.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

/**
 *  购物车模块
 */
public class CartFrag$$ViewBinder<T extends com.quavinor.android.modules.common.fragments.CartFrag> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field and id names differ here: mTvEdit comes from mEv_edit, and mPullToRefreshListView
    // comes from mFop_ll.
    view = finder.findRequiredView(source, R.id.mEv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.mEv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.rlBottomBar, "field 'rlBottomBar'");
    target.rlBottomBar = finder.castView(view, R.id.rlBottomBar, "field 'rlBottomBar'");
    view = finder.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll'");
    target.ivSelectAll = finder.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'");
    view = finder.findRequiredView(source, R.id.tvCountMoney, "field 'tvCountMoney'");
    target.tvCountMoney = finder.castView(view, R.id.tvCountMoney, "field 'tvCountMoney'");
    view = finder.findRequiredView(source, R.id.btnSettle, "field 'btnSettle'");
    target.btnSettle = finder.castView(view, R.id.btnSettle, "field 'btnSettle'");
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'goBack'");
    target.titleBarBack = finder.castView(view, R.id.title_bar_back, "field 'titleBarBack'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvEdit = null;
    target.rlBottomBar = null;
    target.ivSelectAll = null;
    target.tvCountMoney = null;
    target.btnSettle = null;
    target.mPullToRefreshListView = null;
    target.titleBarBack = null;
  }
}
