/*
 * Attaches the FeedBack screen's views to its fields. bind looks up the content input, image list,
 * tip label, commit button and title layout by id, stores each on the target, and forwards
 * debounced commit-button clicks to submit(View). unbind nulls all five fields.
 */
package com.quavinor.android.modules.Personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class FeedBack$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.FeedBack> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The commit button is the only view here that gets a listener, so its description names both
    // the field and the submit method.
    view = (View) finder.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'submit'");
    target.mBtnCommit = (Button) finder.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a fast double tap from sending two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  @Override
  public void unbind(T target) {
    target.etContent = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.mBtnCommit = null;
    target.llTitle = null;
  }
}
