/*
 * Fills the thirteen view fields of RecordAdapter.ViewHolder from an inflated record row and sets
 * them back to null on unbind. Ten are TextViews, and three are RelativeLayout containers that the
 * adapter shows or hides by pay type.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends com.quavinor.android.modules.Personal.adapter.RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id with findRequiredView, which fails if the id is absent from source, then
   * castView, which fails if the found view is not the field's declared type. The quoted field
   * name goes into either error message, so a broken layout names the field at fault. Lookups run
   * in declaration order, and the first failure stops binding, leaving later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_ali_num, "field 'tvAliNum'");
    target.tvAliNum = (TextView) finder.castView(view, R.id.tv_ali_num, "field 'tvAliNum'");
    // llAlipay, llBank and llBankNum are cast to RelativeLayout, so their layout elements must be
    // of that type or a subclass.
    view = (View) finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay'");
    target.llAlipay = (RelativeLayout) finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    view = (View) finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = (TextView) finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = (View) finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
    target.llBank = (RelativeLayout) finder.castView(view, R.id.ll_bank, "field 'llBank'");
    view = (View) finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
    target.tvBankNum = (TextView) finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_bank_num, "field 'llBankNum'");
    target.llBankNum = (RelativeLayout) finder.castView(view, R.id.ll_bank_num, "field 'llBankNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = (TextView) finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Releases every field set in bind, including the three containers, so the holder keeps no row
   * views reachable.
   */
  @Override
  public void unbind(T target) {
    target.tvNum = null;
    target.tvType = null;
    target.tvName = null;
    target.tvAliNum = null;
    target.llAlipay = null;
    target.tvBank = null;
    target.llBank = null;
    target.tvBankNum = null;
    target.llBankNum = null;
    target.tvFee = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvRemark = null;
  }
}
