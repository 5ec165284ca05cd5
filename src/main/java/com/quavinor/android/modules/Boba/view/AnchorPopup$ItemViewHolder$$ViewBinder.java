/*
 * Fills an AnchorPopup.ItemViewHolder from one row view. bind looks up the username, agree and
 * refuse texts, the product layout and the divider line by id, and stores them in the holder. It
 * fails if any of those ids is missing from the row. No click handlers are set here, because the
 * holder attaches its own in onBindData. unbind nulls all five fields.
 */
package com.quavinor.android.modules.Boba.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AnchorPopup$ItemViewHolder$$ViewBinder<T extends AnchorPopup.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct'");
    target.rlProduct = finder.castView(view, R.id.rl_product, "field 'rlProduct'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.tvAgree = null;
    target.tvRefuse = null;
    target.rlProduct = null;
    target.line = null;
  }
}
