/*
 * Binds the seven view fields of a BobaDetail screen to their layout views and clears them again.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target. unbind sets the same fields back to null.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class BobaDetail$$ViewBinder<T extends BobaDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one view and then casts it. findRequiredView fails with an error
   * that names the field if the id is missing from the source, so every one of these ids must
   * exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mFop_ll, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.btn_reply, "field 'btnReply'");
    target.btnReply = finder.castView(view, R.id.btn_reply, "field 'btnReply'");
    view = finder.findRequiredView(source, R.id.rl_replyBox, "field 'rlReplyBox'");
    target.rlReplyBox = finder.castView(view, R.id.rl_replyBox, "field 'rlReplyBox'");
    view = finder.findRequiredView(source, R.id.rl_titleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_titleBar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'root'");
    target.root = finder.castView(view, R.id.layout_main, "field 'root'");
    view = finder.findRequiredView(source, R.id.llFatie, "field 'llFatie'");
    target.llFatie = finder.castView(view, R.id.llFatie, "field 'llFatie'");
  }

  /**
   * Clears exactly the fields that bind set, so the target does not keep views alive after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.etReply = null;
    target.btnReply = null;
    target.rlReplyBox = null;
    target.rlTitleBar = null;
    target.root = null;
    target.llFatie = null;
  }
}
