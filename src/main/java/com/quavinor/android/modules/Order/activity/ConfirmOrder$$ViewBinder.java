/*
 * Connects six views of a ConfirmOrder screen to its fields and clears them again. bind looks up
 * each view by resource id and casts it to the field's type, and unbind sets the same fields back
 * to null.
 */
package com.quavinor.android.modules.Order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ConfirmOrder$$ViewBinder<T extends ConfirmOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so every id here must exist.
    view = finder.findRequiredView(source, R.id.llfoot, "field 'llfoot'");
    target.llfoot = finder.castView(view, R.id.llfoot, "field 'llfoot'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.tv_cheapPrice, "field 'tvCheapPrice'");
    target.tvCheapPrice = finder.castView(view, R.id.tv_cheapPrice, "field 'tvCheapPrice'");
    // The list field is bound to the mFop_ll id, so the element with that id must be a ListView
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mFop_ll, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.llfoot = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.confirm = null;
    target.tvCheapPrice = null;
    target.mListView = null;
  }
}
