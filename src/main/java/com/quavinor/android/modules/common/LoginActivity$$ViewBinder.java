/*
 * Wires LoginActivity's views and click handlers when ButterKnife binds the activity, and releases
 * the field references on unbind. bind looks up each view by id through the finder. It stores the
 * ones backed by fields (login button, both text fields, close icon) on the target and attaches a
 * debouncing click listener that forwards to the matching activity method. The ivWechat,
 * mBtnRegister and tvForget views get only a listener, and unbind clears the same four fields.
 */
package com.quavinor.android.modules.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail, and this description string is what names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEtUsername, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.mEtUsername, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.mEtPassword, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.mEtPassword, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'closeLogin'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWechat, "method 'loginWechatOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginWechatOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mBtnRegister, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForget, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPassword(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mBtnLogin = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.ivClose = null;
  }
}
