/*
 * Binds the QiMaDetail screen's view fields to the views found by id in a source object, attaches
 * its buy click handler, and later releases those fields. bind must run before the activity
 * touches any of its bound fields. It fills each field with a findRequiredView lookup followed by
 * castView to the field's declared type. It then gives the buy view a click listener that calls
 * target.buy. unbind sets the same nineteen fields back to null.
 */
package com.quavinor.android.modules.Qima.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.view.VideoView;

/**
 * The bound type may be QiMaDetail or any subclass, since only fields declared on QiMaDetail are
 * assigned.
 */
public class QiMaDetail$$ViewBinder<T extends com.quavinor.android.modules.Qima.activity.QiMaDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how ids are looked up in source. findRequiredView fails with an error
   * naming the quoted field when an id is absent, so every id here must exist in the layout.
   * castView fails the same way when the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable, reassigned for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source,  R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view,  R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source,  R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view,  R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source,  R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view,  R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source,  R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view,  R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source,  R.id.ll_free, "field 'llFree'");
    target.llFree = finder.castView(view,  R.id.ll_free, "field 'llFree'");
    view = finder.findRequiredView(source,  R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view,  R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source,  R.id.spinnerImageView, "field 'loadImageView'");
    target.loadImageView = finder.castView(view,  R.id.spinnerImageView, "field 'loadImageView'");
    view = finder.findRequiredView(source,  R.id.ll_themes, "field 'llThemes'");
    target.llThemes = finder.castView(view,  R.id.ll_themes, "field 'llThemes'");
    view = finder.findRequiredView(source,  R.id.rg_container, "field 'rgContainer'");
    target.rgContainer = finder.castView(view,  R.id.rg_container, "field 'rgContainer'");
    view = finder.findRequiredView(source,  R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view,  R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source,  R.id.ll_desc, "field 'llDesc'");
    target.llDesc = finder.castView(view,  R.id.ll_desc, "field 'llDesc'");
    view = finder.findRequiredView(source,  R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view,  R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source,  R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view,  R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source,  R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view,  R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source,  R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view,  R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source,  R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view,  R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source,  R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view,  R.id.tv_price2, "field 'tvPrice2'");
    view = finder.findRequiredView(source,  R.id.tv_desc2, "field 'tvDesc2'");
    target.tvDesc2 = finder.castView(view,  R.id.tv_desc2, "field 'tvDesc2'");
    view = finder.findRequiredView(source,  R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view,  R.id.ll_pay, "field 'llPay'");
    // The buy view is not kept in any field; only its click listener is set, so the description
    // names a method rather than a field.
    view = finder.findRequiredView(source,  R.id.buy, "method 'buy'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
    // which limits back-to-back buy calls.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        // The clicked view is handed straight to buy.
        target.buy(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views. The click listener attached
   * in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvName = null;
    target.mRecyclerView = null;
    target.llFree = null;
    target.videoView = null;
    target.loadImageView = null;
    target.llThemes = null;
    target.rgContainer = null;
    target.ivAll = null;
    target.llDesc = null;
    target.llName = null;
    target.ivImg = null;
    target.tvTishi = null;
    target.tvPrice = null;
    target.tvName2 = null;
    target.tvPrice2 = null;
    target.tvDesc2 = null;
    target.llPay = null;
  }
}
