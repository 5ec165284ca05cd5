/*
 * Connects GiftPopup's fields and click handlers to its inflated layout. bind looks up each of the
 * nine views by id, fails with a message naming the field if one is missing, casts the view to the
 * field's type and assigns it to the target. Three of the views also get debounced click listeners
 * that call back into the popup: the count row opens selectNum, the give text calls give, and the
 * top-up text calls payPoint. The local view variable is reused for each lookup, so each listener
 * is attached right after its own lookup. unbind sets all nine fields back to null, but the click
 * listeners stay on the views and still reference the target.
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;
import com.quavinor.myframework.view.viewflow.CircleFlowIndicator;
import com.quavinor.myframework.view.viewflow.ViewFlow;

public class GiftPopup$$ViewBinder<T extends GiftPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aod_viewflow, "field 'mFlow'");
    target.mFlow = finder.castView(view, R.id.aod_viewflow, "field 'mFlow'");
    view = finder.findRequiredView(source, R.id.ll_circle, "field 'llCircle'");
    target.llCircle = finder.castView(view, R.id.ll_circle, "field 'llCircle'");
    view = finder.findRequiredView(source, R.id.aod_viewflowindic, "field 'mIndic'");
    target.mIndic = finder.castView(view, R.id.aod_viewflowindic, "field 'mIndic'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'selectNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectNum(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_give, "field 'tvGive' and method 'give'");
    target.tvGive = finder.castView(view, R.id.tv_give, "field 'tvGive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.give(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_poup, "field 'llPopup'");
    target.llPopup = finder.castView(view, R.id.ll_poup, "field 'llPopup'");
    view = finder.findRequiredView(source, R.id.tv_pay_point, "field 'tvPayPoint' and method 'payPoint'");
    target.tvPayPoint = finder.castView(view, R.id.tv_pay_point, "field 'tvPayPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payPoint(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFlow = null;
    target.llCircle = null;
    target.mIndic = null;
    target.tvPoint = null;
    target.tvNum = null;
    target.llNum = null;
    target.tvGive = null;
    target.llPopup = null;
    target.tvPayPoint = null;
  }
}
