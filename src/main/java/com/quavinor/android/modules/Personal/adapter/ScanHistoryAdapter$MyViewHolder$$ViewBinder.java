/*
 * Binds the four views of a scan history row into ScanHistoryAdapter.MyViewHolder. bind finds each
 * id in the source as a required view, casts it to the field's type and stores it. unbind nulls
 * the same four fields.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class ScanHistoryAdapter$MyViewHolder$$ViewBinder<T extends ScanHistoryAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    target.ivMadianIcon = finder.castView(view, R.id.iv_madian_icon, "field 'ivMadianIcon'");
    view = finder.findRequiredView(source, R.id.tv_madianName, "field 'tvMadianName'");
    target.tvMadianName = finder.castView(view, R.id.tv_madianName, "field 'tvMadianName'");
    view = finder.findRequiredView(source, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    target.tvSaomaNum = finder.castView(view, R.id.tv_saoma_num, "field 'tvSaomaNum'");
    // The checkbox is cast to CheckBox, so the view at chk_guanzhu in the layout must be a
    // CheckBox or a subclass of it.
    view = finder.findRequiredView(source, R.id.chk_guanzhu, "field 'chkGuanzhu'");
    target.chkGuanzhu = finder.castView(view, R.id.chk_guanzhu, "field 'chkGuanzhu'");
  }

  /**
   * Clears every field that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivMadianIcon = null;
    target.tvMadianName = null;
    target.tvSaomaNum = null;
    target.chkGuanzhu = null;
  }
}
