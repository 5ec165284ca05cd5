/*
 * Binds the views of LiveQIMActivity. bind looks up each view by its R.id inside source and casts
 * it into the matching field of the activity. unbind sets the same eleven fields back to null.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class LiveQIMActivity$$ViewBinder<T extends LiveQIMActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing from the
   * layout, and castView fails when the view has the wrong type, so the layout and the field types
   * must match.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mPlayerView'");
    // The cast target comes from the field type. For this field the view under video_view must
    // therefore be a TXCloudVideoView.
    target.mPlayerView = finder.castView(view, R.id.video_view, "field 'mPlayerView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_danmu, "field 'ivDanmu'");
    target.ivDanmu = finder.castView(view, R.id.iv_danmu, "field 'ivDanmu'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause'");
    target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.chat_context_listview, "field 'mChatListView'");
    target.mChatListView = finder.castView(view, R.id.chat_context_listview, "field 'mChatListView'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mPlayerView = null;
    target.ivClose = null;
    target.ivDanmu = null;
    target.tvReply = null;
    target.ivGift = null;
    target.ivGoods = null;
    target.ivPause = null;
    target.llBottom = null;
    target.mChatListView = null;
    target.llVideo = null;
    target.layoutMain = null;
  }
}
