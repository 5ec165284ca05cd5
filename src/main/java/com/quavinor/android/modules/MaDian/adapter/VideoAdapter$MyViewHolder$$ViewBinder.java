/*
 * Fills a video row holder's thumbnail, overlay and description fields by id and nulls them in
 * unbind. Binding fails with the quoted description if the layout lacks one of the ids.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class VideoAdapter$MyViewHolder$$ViewBinder<T extends VideoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
    // bgView is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  @Override public void unbind(T target) {
    target.ivThumb = null;
    target.bgView = null;
    target.tvDes = null;
  }
}
