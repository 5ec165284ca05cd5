/*
 * Copies view references from the inflated layout into six annotated fields of the about screen,
 * and clears them again. bind looks up each id with findRequiredView, which fails when the id is
 * missing, then casts the view with castView; the quoted field description is used only in error
 * messages. unbind sets the same six fields to null, so the activity no longer holds those views
 * after unbinding.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AboutQuavinor$$ViewBinder<T extends AboutQuavinor>  implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reassigns the shared local view, so the order of the pairs does not matter as long
   * as each find is followed by its cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_versioncode, "field 'tvVersioncode'");
    target.tvVersioncode = finder.castView(view, R.id.tv_versioncode, "field 'tvVersioncode'");
    view = finder.findRequiredView(source, R.id.ll_welcom, "field 'llWelcom'");
    target.llWelcom = finder.castView(view, R.id.ll_welcom, "field 'llWelcom'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ll_kks_net, "field 'llKksNet'");
    target.llKksNet = finder.castView(view, R.id.ll_kks_net, "field 'llKksNet'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat'");
    target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
  }

  /**
   * This must clear every field that bind assigns, so add a line here for each new binding.
   */
  @Override public void unbind(T target) {
    target.tvVersioncode = null;
    target.llWelcom = null;
    target.llShare = null;
    target.llComment = null;
    target.llKksNet = null;
    target.llWechat = null;
  }
}
