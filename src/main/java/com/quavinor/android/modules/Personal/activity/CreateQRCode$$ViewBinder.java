/*
 * Binds the QR code screen's image view and code label by id onto the CreateQRCode target in bind,
 * and clears both fields in unbind. No click handlers are attached.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class CreateQRCode$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.CreateQRCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when this id is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = (ImageView) finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
  }

  @Override
  public void unbind(T target) {
    target.ivCode = null;
    target.tvCode = null;
  }
}
