/*
 * Binds eight views of CaptureFrag's layout, including the custom ViewfinderView, to the
 * fragment's fields, and unbind resets them to null. Each view is found in source by id, cast to
 * its field's type and stored on the target.
 */
package com.quavinor.android.modules.common.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.zxing.view.ViewfinderView;

public class CaptureFrag$$ViewBinder<T extends CaptureFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when its id is missing from
   * source, so binding stops at the first absent view. castView then casts the view to the
   * declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    // The layout element with this id must be a ViewfinderView or a subclass, because the cast
    // targets that custom class.
    view = finder.findRequiredView(source, R.id.viewfinder_view, "field 'viewfinderView'");
    target.viewfinderView = finder.castView(view, R.id.viewfinder_view, "field 'viewfinderView'");
    view = finder.findRequiredView(source, R.id.tv_zxing, "field 'tvZxing'");
    target.tvZxing = finder.castView(view, R.id.tv_zxing, "field 'tvZxing'");
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'");
    target.tvLogo = finder.castView(view, R.id.tv_logo, "field 'tvLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
    target.llOperate = finder.castView(view, R.id.ll_operate, "field 'llOperate'");
    view = finder.findRequiredView(source, R.id.iv_photograph, "field 'ivPhotograph'");
    target.ivPhotograph = finder.castView(view, R.id.iv_photograph, "field 'ivPhotograph'");
  }

  /**
   * Clears exactly the eight fields that bind set, in the same order, so no view stays referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.rlTitle = null;
    target.tvPhoto = null;
    target.viewfinderView = null;
    target.tvZxing = null;
    target.tvLogo = null;
    target.tvTitle = null;
    target.llOperate = null;
    target.ivPhotograph = null;
  }
}
