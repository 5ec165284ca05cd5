/*
 * Binds nine views of an address row to AddressViewHolder's fields and sets each back to null on
 * unbind. Each lookup uses findRequiredView, which fails with the quoted field description when an
 * id is missing from the layout. castView then casts the found view to the field's declared type,
 * such as TextView or RelativeLayout.
 */
package com.quavinor.android.modules.Personal.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AddressViewHolder$$ViewBinder<T extends AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names and ids differ here: tvUsername reads R.id.tv_storeName, tvTelephone reads
    // R.id.tv_distance and tvAddress reads R.id.tv_storeAddress. A layout change must keep these
    // ids.
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.tv_distance, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.iv_dingwei, "field 'ivDingwei'");
    target.ivDingwei = finder.castView(view, R.id.iv_dingwei, "field 'ivDingwei'");
    view = finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_icon_go, "field 'ivIconGo'");
    target.ivIconGo = finder.castView(view, R.id.iv_icon_go, "field 'ivIconGo'");
    view = finder.findRequiredView(source, R.id.rlSelectAddress1, "field 'rlSelectAddress1'");
    target.rlSelectAddress1 = finder.castView(view, R.id.rlSelectAddress1, "field 'rlSelectAddress1'");
    view = finder.findRequiredView(source, R.id.tv_selectAddress, "field 'tvSelectAddress'");
    target.tvSelectAddress = finder.castView(view, R.id.tv_selectAddress, "field 'tvSelectAddress'");
    view = finder.findRequiredView(source, R.id.rlSelectAddress2, "field 'rlSelectAddress2'");
    target.rlSelectAddress2 = finder.castView(view, R.id.rlSelectAddress2, "field 'rlSelectAddress2'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
  }

  /**
   * Clearing every field releases the holder's references to the row's views. The fields must not
   * be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.tvTelephone = null;
    target.ivDingwei = null;
    target.tvAddress = null;
    target.ivIconGo = null;
    target.rlSelectAddress1 = null;
    target.tvSelectAddress = null;
    target.rlSelectAddress2 = null;
    target.llAddress = null;
  }
}
