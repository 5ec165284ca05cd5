/*
 * Binds the eight views of the video header row to RecommendDetailAdapter.MovieViewHolder, and
 * clears them in unbind. Each view is found by id in source and cast to its field's type. The play
 * view also gets a click handler that forwards to the holder's play method.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;
import com.quavinor.myframework.view.VideoView;

public class RecommendDetailAdapter$MovieViewHolder$$ViewBinder<T extends RecommendDetailAdapter.MovieViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    // The layout id spinnerImageView is bound to the field named loadImageView, so the id and the
    // field name differ here.
    view = finder.findRequiredView(source, R.id.spinnerImageView, "field 'loadImageView'");
    target.loadImageView = finder.castView(view, R.id.spinnerImageView, "field 'loadImageView'");
    view = finder.findRequiredView(source, R.id.imageShow, "field 'imageShow'");
    target.imageShow = finder.castView(view, R.id.imageShow, "field 'imageShow'");
    view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'play'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls play only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.play(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
  }

  /**
   * Only the fields are nulled here; the click listener set on the play view in bind stays in
   * place.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.loadImageView = null;
    target.imageShow = null;
    target.play = null;
    target.flVideo = null;
    target.tvTitle = null;
    target.tvTimes = null;
    target.layoutVideo = null;
  }
}
