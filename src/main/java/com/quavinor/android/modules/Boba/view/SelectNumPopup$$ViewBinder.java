/*
 * Attaches SelectNumPopup.listView. bind finds R.id.listView in the source, throwing with the
 * quoted description if it is missing, and casts it into the field. unbind sets the field back to
 * null.
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class SelectNumPopup$$ViewBinder<T extends SelectNumPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
