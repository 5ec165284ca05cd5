/*
 * Connects MoreComment's two view fields to the layout. bind looks up the views with ids mFop_ll
 * and product_opera in the given source, requires each to be present, and casts them to the field
 * types. unbind sets both fields back to null so the activity stops holding those views.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.quavinor.android.R;

public class MoreComment$$ViewBinder<T extends MoreComment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (MyPullToRefreshListView) finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.product_opera, "field 'productOpera'");
    target.productOpera = (FrameLayout) finder.castView(view, R.id.product_opera, "field 'productOpera'");
  }

  @Override
  public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.productOpera = null;
  }
}
