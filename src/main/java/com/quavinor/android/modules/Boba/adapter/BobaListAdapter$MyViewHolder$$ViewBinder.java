/*
 * Binds the four text views of BobaListAdapter's view holder by id from the row layout and nulls
 * them on unbind; every lookup is required, so a missing id makes the bind fail.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class BobaListAdapter$MyViewHolder$$ViewBinder<T extends BobaListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The tv_storeName view is bound to the field tvUsername, and the adapter fills it with the
    // post's username, not a store name.
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvChat = null;
  }
}
