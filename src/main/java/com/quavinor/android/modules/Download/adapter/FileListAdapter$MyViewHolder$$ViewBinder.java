/*
 * Finds each of the eight views of a download row inside the row root by resource id, casts it to
 * the holder field's type and assigns it. unbind sets every one of those fields back to null.
 */
package com.quavinor.android.modules.Download.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FileListAdapter$MyViewHolder$$ViewBinder<T extends FileListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups do not depend on one another. A missing id, or a view of the wrong type, stops
   * binding with an error that names the field given as the last argument.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFileImage, "field 'ivFileImage'");
    target.ivFileImage = finder.castView(view, R.id.ivFileImage, "field 'ivFileImage'");
    view = finder.findRequiredView(source, R.id.rl_stop, "field 'rlStop'");
    target.rlStop = finder.castView(view, R.id.rl_stop, "field 'rlStop'");
    view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown'");
    target.rlDown = finder.castView(view, R.id.rl_down, "field 'rlDown'");
    view = finder.findRequiredView(source, R.id.tvFileName, "field 'tvFileName'");
    target.tvFileName = finder.castView(view, R.id.tvFileName, "field 'tvFileName'");
    view = finder.findRequiredView(source, R.id.tvDownInfo, "field 'tvDownInfo'");
    target.tvDownInfo = finder.castView(view, R.id.tvDownInfo, "field 'tvDownInfo'");
    view = finder.findRequiredView(source, R.id.pbFileProgress, "field 'mPbFileProgress'");
    target.mPbFileProgress = finder.castView(view, R.id.pbFileProgress, "field 'mPbFileProgress'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The holder's loadImageView field is bound to the spinnerImageView id, so here the field name
    // and the id differ.
    view = finder.findRequiredView(source, R.id.spinnerImageView, "field 'loadImageView'");
    target.loadImageView = finder.castView(view, R.id.spinnerImageView, "field 'loadImageView'");
  }

  /**
   * After this runs, the holder's view fields stay null until bind is called again for a new row
   * root.
   */
  @Override public void unbind(T target) {
    target.ivFileImage = null;
    target.rlStop = null;
    target.rlDown = null;
    target.tvFileName = null;
    target.tvDownInfo = null;
    target.mPbFileProgress = null;
    target.ivDelete = null;
    target.loadImageView = null;
  }
}
