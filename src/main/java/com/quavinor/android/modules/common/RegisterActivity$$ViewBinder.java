/*
 * Wires RegisterActivity's layout to its fields and click handlers. bind looks up each required
 * view in source through finder, casts it into the matching widget field, and attaches click
 * listeners that forward to the activity's methods. unbind clears only the six widget fields. The
 * three views that exist only for clicks have no field to clear, and their listeners stay on the
 * views. bind must run after the layout is inflated, because every lookup here is required.
 */
package com.quavinor.android.modules.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

/**
 * Desc: 注册
 * <p/>
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the text names the field and method so
        // that failure shows what the activity expects. The same view variable is reused for each
        // lookup below.
        view = (View) finder.findRequiredView(source, R.id.mBtnRegister, "field 'mBtnRegister' and method 'register'");
        target.mBtnRegister = (Button) finder.castView(view, R.id.mBtnRegister, "field 'mBtnRegister'");
        // DebouncingOnClickListener filters rapid repeat taps, so one press yields one register
        // call. register takes no View, so p0 is dropped here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mTvVerifyCode, "field 'mTvVerifyCode' and method 'getVerifyCode'");
        target.mTvVerifyCode = (TextView) finder.castView(view, R.id.mTvVerifyCode, "field 'mTvVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCode(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cbIshide, "field 'cbIshide'");
        target.cbIshide = (CheckBox) finder.castView(view, R.id.cbIshide, "field 'cbIshide'");
        view = (View) finder.findRequiredView(source, R.id.mEtUsername, "field 'mEtUsername'");
        target.mEtUsername = (EditText) finder.castView(view, R.id.mEtUsername, "field 'mEtUsername'");
        view = (View) finder.findRequiredView(source, R.id.mEtPassword, "field 'mEtPassword'");
        target.mEtPassword = (EditText) finder.castView(view, R.id.mEtPassword, "field 'mEtPassword'");
        view = (View) finder.findRequiredView(source, R.id.mEtVerifyCode, "field 'mEtVerifyCode'");
        target.mEtVerifyCode = (EditText) finder.castView(view, R.id.mEtVerifyCode, "field 'mEtVerifyCode'");
        // The close, login and protocol views are looked up only to attach listeners and are never
        // stored on the target.
        view = (View) finder.findRequiredView(source, R.id.ivClose, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvLogin, "method 'login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mTvXieyi, "method 'userProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userProtocol(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these drops the activity's references into its view tree, so bind must run again
        // before the fields are used.
        target.mBtnRegister = null;
        target.mTvVerifyCode = null;
        target.cbIshide = null;
        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mEtVerifyCode = null;
    }
}
