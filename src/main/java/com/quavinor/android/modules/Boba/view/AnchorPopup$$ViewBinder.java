/*
 * Wires AnchorPopup's fields to its inflated layout. bind looks up the list and the close icon by
 * id, failing if either is absent, and casts them into the target. Debounced clicks on the icon
 * are routed to close. unbind clears both fields but leaves the click listener on the view.
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class AnchorPopup$$ViewBinder<T extends AnchorPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ivClose = null;
  }
}
