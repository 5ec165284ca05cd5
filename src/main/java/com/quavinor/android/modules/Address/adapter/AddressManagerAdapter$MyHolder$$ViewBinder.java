/*
 * Binds each MyHolder field to its view in an address row: bind finds every view by id and casts
 * it to the field's type, and unbind nulls all eight fields. The ids tv_storeName, tv_distance and
 * tv_storeAddress feed tvUsername, tvTelephone and tvAddress, and iv_phone feeds the LinearLayout
 * llOption.
 */
package com.quavinor.android.modules.Address.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AddressManagerAdapter$MyHolder$$ViewBinder<T extends com.quavinor.android.modules.Address.adapter.AddressManagerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the row view lacks the id, so every
    // id here must exist in the row layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.tv_distance, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_fengge, "field 'ivFengge'");
    target.ivFengge = finder.castView(view, R.id.iv_fengge, "field 'ivFengge'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.iv_phone, "field 'llOption'");
    view = finder.findRequiredView(source, R.id.rl_storeInfo, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_storeInfo, "field 'rlAddress'");
  }

  @Override
  public void unbind(T target) {
    target.tvUsername = null;
    target.tvTelephone = null;
    target.tvAddress = null;
    target.ivFengge = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.llOption = null;
    target.rlAddress = null;
  }
}
