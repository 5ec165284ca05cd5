/*
 * Connects the name text, gift count text and gift image of a gift row to a
 * ChatQAdapter.GiftViewHolder and clears them on unbind.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ChatQAdapter$GiftViewHolder$$ViewBinder<T extends ChatQAdapter.GiftViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are looked up in order: name, count, image. Each is required, so a layout without
   * tv_giftNum or iv_gift fails here with an error that names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_giftNum, "field 'tvGiftNum'");
    target.tvGiftNum = finder.castView(view, R.id.tv_giftNum, "field 'tvGiftNum'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
  }

  /**
   * Nulls all three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.tvGiftNum = null;
    target.ivGift = null;
  }
}
