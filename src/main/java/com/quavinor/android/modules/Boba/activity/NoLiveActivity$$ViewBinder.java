/*
 * Binds the no-live screen's views into the target activity's fields after its layout is inflated,
 * and routes clicks on the close image to the target's close method. unbind clears the same five
 * fields so the activity stops holding the views.
 */
package com.quavinor.android.modules.Boba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class NoLiveActivity$$ViewBinder<T extends NoLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: if an id is missing from the inflated layout, the finder fails and
    // quotes the field description in its error.
    View view;
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'close'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_top_left, "field 'ivTopLeft'");
    target.ivTopLeft = finder.castView(view, R.id.iv_top_left, "field 'ivTopLeft'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, in the same order; the click listener stays attached
    // to the view itself.
    target.ivClose = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llContent = null;
    target.ivTopLeft = null;
  }
}
