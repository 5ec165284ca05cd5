/*
 * Connects the image view of a reply image cell to an ImageRelyAdapter.MyViewHolder and sends its
 * clicks to the holder's image method.
 */
package com.quavinor.android.modules.Boba.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ImageRelyAdapter$MyViewHolder$$ViewBinder<T extends ImageRelyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The same view found for the field gets a ButterKnife DebouncingOnClickListener, which drops
   * repeat clicks arriving in quick succession, and then calls target.image.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_ad_pager_view, "field 'imageView' and method 'image'");
    target.imageView = finder.castView(view, R.id.item_ad_pager_view, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.image(p0);
      }
    });
  }

  /**
   * Only the field is cleared here. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
