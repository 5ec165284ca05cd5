package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * Fills imageView by id. It throws, naming the field, if item_aftersafe_image lacks it.
 */
public class ImageAdapter$MyViewHolder$$ViewBinder<T extends ImageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_ad_pager_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_ad_pager_view, "field 'imageView'");
  }

  /**
   * Nulls the field so the holder drops the view.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
