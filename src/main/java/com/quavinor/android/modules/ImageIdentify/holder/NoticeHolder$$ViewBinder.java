/*
 * Binds a NoticeHolder to its row view: bind finds the required view marquee_view in the source
 * and stores it in marqueeView, and unbind sets marqueeView back to null.
 */
package com.quavinor.android.modules.ImageIdentify.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.quavinor.myframework.view.MarqueeViewVertical;

public class NoticeHolder$$ViewBinder<T extends NoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.marquee_view, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marquee_view, "field 'marqueeView'");
  }

  @Override public void unbind(T target) {
    target.marqueeView = null;
  }
}
