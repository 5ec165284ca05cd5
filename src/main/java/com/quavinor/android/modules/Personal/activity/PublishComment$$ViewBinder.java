/*
 * Binds PublishComment's four view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. bind must run before the activity touches any of these fields, and
 * unbind drops the activity's references to the views.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class PublishComment$$ViewBinder<T extends PublishComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the layout has no view with this id, so a renamed
    // id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.ll_picture, "field 'llPicture'");
    view = finder.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
  }

  /**
   * Only the four fields are cleared here, because this binder attaches no listeners.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.llPicture = null;
    target.mBtnCommit = null;
    target.rlPhone = null;
  }
}
