/*
 * Connects the view fields of LiveQIMPublicActivity to the views in its inflated layout. bind
 * looks up each resource id in the given source, casts the view to the field's type and stores it
 * in the target. unbind sets the same ten fields back to null. The text passed with each id names
 * the field, so a failed lookup or cast can report which field it was for. bind must run before
 * the activity uses any of these fields, because its click listeners and adapter setup depend on
 * them.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class LiveQIMPublicActivity$$ViewBinder<T extends com.quavinor.android.modules.Boba.activity.LiveQIMPublicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the layout, so
   * after this returns every field holds a view. The local view variable is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mCaptureView'");
    target.mCaptureView = finder.castView(view, R.id.video_view, "field 'mCaptureView'");
    view = finder.findRequiredView(source, R.id.chat_context_listview, "field 'mChatListView'");
    target.mChatListView = finder.castView(view, R.id.chat_context_listview, "field 'mChatListView'");
    view = finder.findRequiredView(source, R.id.iv_flashlight, "field 'ivFlashlight'");
    target.ivFlashlight = finder.castView(view, R.id.iv_flashlight, "field 'ivFlashlight'");
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera'");
    target.ivCamera = finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
    view = finder.findRequiredView(source, R.id.iv_meiyan, "field 'ivMeiyan'");
    target.ivMeiyan = finder.castView(view, R.id.iv_meiyan, "field 'ivMeiyan'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tv_model, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Clears only the references held by the target and leaves the views themselves untouched. After
   * this call, each bound field of the activity is null again.
   */
  @Override public void unbind(T target) {
    target.mCaptureView = null;
    target.mChatListView = null;
    target.ivFlashlight = null;
    target.ivCamera = null;
    target.ivMeiyan = null;
    target.tvModel = null;
    target.ivClose = null;
    target.llBottom = null;
    target.llVideo = null;
    target.layoutMain = null;
  }
}
