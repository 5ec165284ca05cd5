/*
 * ButterKnife view binder for ProductAttrPopup. It is invoked by ButterKnife.bind in setChildView
 * and looks up the list and the submit button in the inflated layout. Clicks on the button go
 * through a debouncing listener to submit, and unbind drops both view references.
 */
package com.quavinor.android.modules.CartList.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ProductAttrPopup$$ViewBinder<T extends ProductAttrPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so the layout
    // must contain both listView and mBtnSubmit.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'");
    // DebouncingOnClickListener drops rapid repeat taps, so submit is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submit(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.mBtnSubmit = null;
  }
}
