/*
 * Binds eight views of a BobaActivity into its fields and clears them again. bind looks up each
 * required view in source through the Finder and casts it into the matching field. For the share
 * button it also attaches a click listener that calls showDesc. unbind nulls the same fields, so
 * the activity keeps no view references after it.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class BobaActivity$$ViewBinder<T extends BobaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so every
    // id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.chk_guanzhu, "field 'chkGuanzhu'");
    target.chkGuanzhu = finder.castView(view, R.id.chk_guanzhu, "field 'chkGuanzhu'");
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPostNum, "field 'tvPostNum'");
    target.tvPostNum = finder.castView(view, R.id.tvPostNum, "field 'tvPostNum'");
    view = finder.findRequiredView(source, R.id.tvAttentNum, "field 'tvAttentNum'");
    target.tvAttentNum = finder.castView(view, R.id.tvAttentNum, "field 'tvAttentNum'");
    // The list field is bound to the id mFop_ll, whose name does not match the field's name.
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'showDesc'");
    target.ibShare = finder.castView(view, R.id.ib_share, "field 'ibShare'");
    // DebouncingOnClickListener ignores clicks that arrive while one is still being handled, so a
    // burst of taps on share calls showDesc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDesc(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFatie, "field 'llFatie'");
    target.llFatie = finder.castView(view, R.id.llFatie, "field 'llFatie'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set on the share button stays attached to
    // the view.
    target.chkGuanzhu = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPostNum = null;
    target.tvAttentNum = null;
    target.mPullRefreshListView = null;
    target.ibShare = null;
    target.llFatie = null;
  }
}
