/*
 * Assigns RecommendDetail's RecyclerView field from the layout view with id mFop_ll, which must be
 * present and is cast to its type. unbind clears the field.
 */
package com.quavinor.android.modules.MaDian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class RecommendDetail$$ViewBinder<T extends RecommendDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.mFop_ll, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
