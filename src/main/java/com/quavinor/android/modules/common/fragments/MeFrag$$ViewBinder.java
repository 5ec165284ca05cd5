/*
 * Connects a MeFrag to its inflated layout. bind looks up each view by resource id, casts it into
 * the matching MeFrag field, and attaches debounced click listeners that forward to four MeFrag
 * handler methods. unbind clears the fields again. Every lookup is required, so a layout missing
 * any of these ids fails inside bind rather than later. The remaining tappable rows get no
 * listener here; MeFrag attaches its own shared listener to them after binding.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class MeFrag$$ViewBinder<T extends MeFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched inside source, which is the view or activity holding the
   * inflated layout; target is final so the anonymous listeners below can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error, so keep it in step with the field name when renaming.
    view = finder.findRequiredView(source, R.id.iv_back_head, "field 'ivBackHead'");
    target.ivBackHead = finder.castView(view, R.id.iv_back_head, "field 'ivBackHead'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'loginClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a fast
    // double tap on the login text calls loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    // itemOrder and itemJifen only get a field here; their clicks come from the listener MeFrag
    // sets in afterInject.
    view = finder.findRequiredView(source, R.id.item_order, "field 'itemOrder'");
    target.itemOrder = finder.castView(view, R.id.item_order, "field 'itemOrder'");
    view = finder.findRequiredView(source, R.id.item_jifen, "field 'itemJifen'");
    target.itemJifen = finder.castView(view, R.id.item_jifen, "field 'itemJifen'");
    view = finder.findRequiredView(source, R.id.item_service, "field 'itemService' and method 'serviceClick'");
    target.itemService = finder.castView(view, R.id.item_service, "field 'itemService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.serviceClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_msg, "field 'tvMyMsg'");
    target.tvMyMsg = finder.castView(view, R.id.tv_my_msg, "field 'tvMyMsg'");
    view = finder.findRequiredView(source, R.id.tv_recode, "field 'tvRecode'");
    target.tvRecode = finder.castView(view, R.id.tv_recode, "field 'tvRecode'");
    view = finder.findRequiredView(source, R.id.tv_jingping, "field 'tvJingping'");
    target.tvJingping = finder.castView(view, R.id.tv_jingping, "field 'tvJingping'");
    view = finder.findRequiredView(source, R.id.item_hongbao, "field 'itemHongbao'");
    target.itemHongbao = finder.castView(view, R.id.item_hongbao, "field 'itemHongbao'");
    view = finder.findRequiredView(source, R.id.item_youhuiquan, "field 'itemYouhuiquan'");
    target.itemYouhuiquan = finder.castView(view, R.id.item_youhuiquan, "field 'itemYouhuiquan'");
    view = finder.findRequiredView(source, R.id.item_lucky, "field 'itemLucky'");
    target.itemLucky = finder.castView(view, R.id.item_lucky, "field 'itemLucky'");
    view = finder.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback'");
    target.itemFeedback = finder.castView(view, R.id.item_feedback, "field 'itemFeedback'");
    // ivSetting is the third view wired to a handler directly, alongside tvLogin and itemService.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'settingClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fukuan, "field 'ivFukuan'");
    target.ivFukuan = finder.castView(view, R.id.iv_fukuan, "field 'ivFukuan'");
    view = finder.findRequiredView(source, R.id.ll_fukuan, "field 'llFukuan'");
    target.llFukuan = finder.castView(view, R.id.ll_fukuan, "field 'llFukuan'");
    view = finder.findRequiredView(source, R.id.iv_fahuo, "field 'ivFahuo'");
    target.ivFahuo = finder.castView(view, R.id.iv_fahuo, "field 'ivFahuo'");
    view = finder.findRequiredView(source, R.id.ll_fahuo, "field 'llFahuo'");
    target.llFahuo = finder.castView(view, R.id.ll_fahuo, "field 'llFahuo'");
    view = finder.findRequiredView(source, R.id.iv_shouhuo, "field 'ivShouhuo'");
    target.ivShouhuo = finder.castView(view, R.id.iv_shouhuo, "field 'ivShouhuo'");
    view = finder.findRequiredView(source, R.id.ll_shouhuo, "field 'llShouhuo'");
    target.llShouhuo = finder.castView(view, R.id.ll_shouhuo, "field 'llShouhuo'");
    view = finder.findRequiredView(source, R.id.iv_pingjia, "field 'ivPingjia'");
    target.ivPingjia = finder.castView(view, R.id.iv_pingjia, "field 'ivPingjia'");
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia'");
    target.llPingjia = finder.castView(view, R.id.ll_pingjia, "field 'llPingjia'");
    view = finder.findRequiredView(source, R.id.iv_shouhou, "field 'ivShouhou'");
    target.ivShouhou = finder.castView(view, R.id.iv_shouhou, "field 'ivShouhou'");
    view = finder.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou'");
    target.llShouhou = finder.castView(view, R.id.ll_shouhou, "field 'llShouhou'");
    // scrollView and flHead are bound so MeFrag can hand flHead to scrollView as its parallax view
    // once the layout has been measured.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
    target.flHead = finder.castView(view, R.id.fl_head, "field 'flHead'");
    // item_video is bound only for its click method, with no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.item_video, "method 'videoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.videoClick(p0);
      }
    });
  }

  /**
   * Drops every field bind assigned so the target no longer holds the views; click listeners stay
   * on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBackHead = null;
    target.tvLogin = null;
    target.itemOrder = null;
    target.itemJifen = null;
    target.itemService = null;
    target.tvMyMsg = null;
    target.tvRecode = null;
    target.tvJingping = null;
    target.itemHongbao = null;
    target.itemYouhuiquan = null;
    target.itemLucky = null;
    target.itemFeedback = null;
    target.ivSetting = null;
    target.ivFukuan = null;
    target.llFukuan = null;
    target.ivFahuo = null;
    target.llFahuo = null;
    target.ivShouhuo = null;
    target.llShouhuo = null;
    target.ivPingjia = null;
    target.llPingjia = null;
    target.ivShouhou = null;
    target.llShouhou = null;
    target.scrollView = null;
    target.flHead = null;
  }
}
