/*
 * Wires the after-sale screen's views into the activity. bind looks up each required view by id
 * through the finder, casts it into the matching field of the target, and attaches click listeners
 * that pass taps on to the target's handler methods. bind must run before the activity touches
 * those fields. unbind nulls the eight stored view fields so the activity no longer references
 * them after teardown.
 */
package com.quavinor.android.modules.Personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ApplyAfterSale$$ViewBinder<T extends ApplyAfterSale> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes a description naming the field or method it serves. The finder uses that
   * text in the error it raises when a required id is missing, so a layout that lacks one of these
   * ids fails here rather than later with a null field.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_shouhuoType, "field 'tvShouhuoType'");
    target.tvShouhuoType = (TextView) finder.castView(view, R.id.tv_shouhuoType, "field 'tvShouhuoType'");
    view = (View) finder.findRequiredView(source, R.id.tv_tuihuoType, "field 'tvTuihuoType'");
    target.tvTuihuoType = (TextView) finder.castView(view, R.id.tv_tuihuoType, "field 'tvTuihuoType'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
    target.llPicture = (LinearLayout) finder.castView(view, R.id.ll_picture, "field 'llPicture'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // This one view feeds both a field and the apply handler, so its lookup description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.mBtnApply, "field 'mBtnApply' and method 'apply'");
    target.mBtnApply = (Button) finder.castView(view, R.id.mBtnApply, "field 'mBtnApply'");
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // reaches apply only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.apply(p0);
      }
    });
    // From here on, the row views are needed only for their click listeners and no field keeps
    // them, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.rl_type, "method 'setType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_shouhuoType, "method 'setShouhuoType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.setShouhuoType(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_tuihuoType, "method 'setTuihuoType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.setTuihuoType(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_shouhou, "method 'shouhouPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.shouhouPhone(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_weiqian, "method 'weiquanPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.weiquanPhone(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  public void unbind(T target) {
    target.tvType = null;
    target.tvShouhuoType = null;
    target.tvTuihuoType = null;
    target.etPhone = null;
    target.etContent = null;
    target.llPicture = null;
    target.recyclerView = null;
    target.mBtnApply = null;
  }
}
