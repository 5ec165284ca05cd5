/*
 * Binds ImagesViewHolder's single img ImageView from the source view by id, and sets it back to
 * null on unbind.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ImagesViewHolder$$ViewBinder<T extends ImagesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
