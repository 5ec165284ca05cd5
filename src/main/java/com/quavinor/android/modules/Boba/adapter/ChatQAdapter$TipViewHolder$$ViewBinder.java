/*
 * Connects the single text view of a tip row to a ChatQAdapter.TipViewHolder and clears it on
 * unbind.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ChatQAdapter$TipViewHolder$$ViewBinder<T extends ChatQAdapter.TipViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Only tv_storeName is required, so item_chat_tip needs just that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
  }

  @Override public void unbind(T target) {
    target.tvUsername = null;
  }
}
