/*
 * Finds the required view R.id.img in the source and assigns it to the target holder's img field;
 * unbind sets that field back to null.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ImageHolder$$ViewBinder<T extends ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
