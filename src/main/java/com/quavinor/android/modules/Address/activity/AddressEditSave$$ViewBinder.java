/*
 * Binds the seven widgets of the address edit screen into the target activity's fields and clears
 * them again. bind looks up each id in the source view or activity, which fails if a view is
 * absent, then casts it to the field's declared type. unbind nulls the same seven fields so the
 * activity stops holding references to its views.
 */
package com.quavinor.android.modules.Address.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class AddressEditSave$$ViewBinder<T extends AddressEditSave> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the target field and is used in the error message
    // raised when that view cannot be found.
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_code, "field 'addressCode'");
    target.addressCode = finder.castView(view, R.id.address_code, "field 'addressCode'");
    view = finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.address_detail, "field 'addressDetail'");
    view = finder.findRequiredView(source, R.id.cbDefault, "field 'cbDefault'");
    target.cbDefault = finder.castView(view, R.id.cbDefault, "field 'cbDefault'");
    view = finder.findRequiredView(source, R.id.mBtnSave, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.mBtnSave, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.address_city, "field 'addressCity'");
    target.addressCity = finder.castView(view, R.id.address_city, "field 'addressCity'");
  }

  /**
   * Should mirror bind field for field; a field bound above but not nulled here would keep its
   * view alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.addressName = null;
    target.addressPhone = null;
    target.addressCode = null;
    target.addressDetail = null;
    target.cbDefault = null;
    target.mBtnSave = null;
    target.addressCity = null;
  }
}
