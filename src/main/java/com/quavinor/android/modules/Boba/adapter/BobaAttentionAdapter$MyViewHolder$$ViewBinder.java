/*
 * Binds the eight row views of BobaAttentionAdapter's view holder by id from the inflated item
 * layout, and unbind nulls the same fields. Each lookup is required: if an id is absent from the
 * layout, findRequiredView fails with the quoted field name in its message, so the layout and the
 * holder's fields must change together.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class BobaAttentionAdapter$MyViewHolder$$ViewBinder<T extends BobaAttentionAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, so changing a field's type in the holder, such as
    // rlChat away from RelativeLayout, needs a matching view in the layout.
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPostNum, "field 'tvPostNum'");
    target.tvPostNum = finder.castView(view, R.id.tvPostNum, "field 'tvPostNum'");
    view = finder.findRequiredView(source, R.id.tvAttentNum, "field 'tvAttentNum'");
    target.tvAttentNum = finder.castView(view, R.id.tvAttentNum, "field 'tvAttentNum'");
    view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tvChat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tvChat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.tvChatEllipsis, "field 'tvChatEllipsis'");
    target.tvChatEllipsis = finder.castView(view, R.id.tvChatEllipsis, "field 'tvChatEllipsis'");
    view = finder.findRequiredView(source, R.id.rlChat, "field 'rlChat'");
    target.rlChat = finder.castView(view, R.id.rlChat, "field 'rlChat'");
  }

  /**
   * No listeners are bound here, so clearing the fields is all that unbinding needs.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPostNum = null;
    target.tvAttentNum = null;
    target.tvStoreName = null;
    target.tvChat = null;
    target.tvChatEllipsis = null;
    target.rlChat = null;
  }
}
