/*
 * Binds the ivPic image of an OrderItemAdapter.MyViewHolder and routes clicks on it to clickImage.
 * The listener is ButterKnife's debouncing one, so a quick repeat click is dropped. unbind clears
 * only the image field and leaves the listener on the view.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class OrderItemAdapter$MyViewHolder$$ViewBinder<T extends OrderItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'clickImage'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    // The listener captures target, so each click calls clickImage on the holder that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickImage(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
  }
}
