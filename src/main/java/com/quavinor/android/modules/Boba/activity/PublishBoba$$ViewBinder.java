/*
 * Binds the publish form's title and content inputs, image list, tip text and commit button into
 * the target activity's fields, and routes commit-button clicks to submit. unbind sets the same
 * five fields back to null.
 */
package com.quavinor.android.modules.Boba.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class PublishBoba$$ViewBinder<T extends PublishBoba> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required, so a layout without one of these ids makes the finder fail with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'submit'");
    target.mBtnCommit = finder.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'");
    // Debouncing keeps a rapid double tap from calling submit twice, which would start two uploads
    // or two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the commit button keeps its click listener.
    target.etTitle = null;
    target.etContent = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.mBtnCommit = null;
  }
}
