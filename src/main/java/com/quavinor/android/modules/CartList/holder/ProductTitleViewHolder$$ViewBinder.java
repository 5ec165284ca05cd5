/*
 * Looks up the four views a ProductTitleViewHolder displays inside a source view and assigns them
 * to its fields, then clears those fields on unbind. findRequiredView raises an error when an id
 * is missing, so the layout must contain all four ids.
 */
package com.quavinor.android.modules.CartList.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ProductTitleViewHolder$$ViewBinder<T extends ProductTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type; the string argument only
   * labels the field in the error raised when the view is absent or of the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tvOptionValueName, "field 'tvOptionValueName'");
    target.tvOptionValueName = finder.castView(view, R.id.tvOptionValueName, "field 'tvOptionValueName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tvQuantity, "field 'tvQuantity'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to its views; bind must run again
   * before those fields are used.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvOptionValueName = null;
    target.tvPrice = null;
    target.tvQuantity = null;
  }
}
