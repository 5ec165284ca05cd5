/*
 * Wires the live screen's layout views into fields of a LiveActivity and routes its button clicks
 * to its handlers. bind looks up each view by id in source, casts it into the matching field of
 * target and, for the close, discuss, goods, gift and reply buttons, installs a listener that
 * forwards the click to the target's method. unbind nulls the same eleven fields so the target
 * stops holding the views. bind has to run before any of those fields or click handlers are used.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids makes binding
   * fail with an exception; the description string names the field, and the method where one
   * exists, for that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'close'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on close
    // reaches close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discuss, "field 'ivDiscuss' and method 'discuss'");
    target.ivDiscuss = finder.castView(view, R.id.iv_discuss, "field 'ivDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.discuss(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'goods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goods(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'gift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gift(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoCasting, "field 'videoCasting'");
    target.videoCasting = finder.castView(view, R.id.videoCasting, "field 'videoCasting'");
    view = finder.findRequiredView(source, R.id.locVideo, "field 'locVideo'");
    target.locVideo = finder.castView(view, R.id.locVideo, "field 'locVideo'");
    view = finder.findRequiredView(source, R.id.chat_context_listview, "field 'mChatListView'");
    target.mChatListView = finder.castView(view, R.id.chat_context_listview, "field 'mChatListView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'sendReply'");
    target.btnReply = finder.castView(view, R.id.btn_reply, "field 'btnReply'");
    // sendReply takes no View, so the clicked view p0 is not passed on, unlike the other four
    // handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendReply();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_replyBox, "field 'rlReplyBox'");
    target.rlReplyBox = finder.castView(view, R.id.rl_replyBox, "field 'rlReplyBox'");
  }

  /**
   * Nulls all eleven fields that bind set. Click listeners stay attached to the views, but the
   * views are no longer reachable through the target.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivDiscuss = null;
    target.ivGoods = null;
    target.ivGift = null;
    target.videoCasting = null;
    target.locVideo = null;
    target.mChatListView = null;
    target.layoutMain = null;
    target.etReply = null;
    target.btnReply = null;
    target.rlReplyBox = null;
  }
}
