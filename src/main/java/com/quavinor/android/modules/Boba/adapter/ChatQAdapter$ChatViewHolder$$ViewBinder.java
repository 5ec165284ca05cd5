/*
 * Connects the two text views of a chat row to the fields of a ChatQAdapter.ChatViewHolder and
 * clears those fields on unbind.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ChatQAdapter$ChatViewHolder$$ViewBinder<T extends ChatQAdapter.ChatViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to the field's type. A missing id or a wrong view
   * type throws, and the quoted description names the field in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_chatContext, "field 'tvChatContext'");
    target.tvChatContext = finder.castView(view, R.id.tv_chatContext, "field 'tvChatContext'");
  }

  /**
   * Nulls each field that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.tvChatContext = null;
  }
}
