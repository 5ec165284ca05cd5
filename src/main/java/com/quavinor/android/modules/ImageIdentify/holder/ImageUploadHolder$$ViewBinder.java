/*
 * Binds an ImageUploadHolder to its row view. bind finds the required views tv_title, recyclerView
 * and tv_tip in the source, casts each to its field's type and stores it in tvTitle, recyclerView
 * and tvTip. unbind sets all three back to null. A missing id makes findRequiredView fail instead
 * of leaving a field null.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ImageUploadHolder$$ViewBinder<T extends ImageUploadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvTip = null;
  }
}
