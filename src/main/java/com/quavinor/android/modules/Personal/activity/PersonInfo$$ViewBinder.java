/*
 * Attaches the five view fields of a PersonInfo to views found in a layout source and clears them
 * on unbind; bind must run before the activity reads them.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class PersonInfo$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.PersonInfo> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id is required and cast to its field's type. The rlAddress field is filled from the
   * rl_storeInfo id, so renaming either side must keep that pairing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
    target.ivGo = finder.castView(view, R.id.iv_go, "field 'ivGo'");
    view = finder.findRequiredView(source, R.id.ll_change_name, "field 'llChangeName'");
    target.llChangeName = finder.castView(view, R.id.ll_change_name, "field 'llChangeName'");
    view = finder.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword'");
    target.llChangePassword = finder.castView(view, R.id.ll_change_password, "field 'llChangePassword'");
    view = finder.findRequiredView(source, R.id.rl_storeInfo, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_storeInfo, "field 'rlAddress'");
  }

  /**
   * Sets every field that bind assigns back to null.
   */
  @Override public void unbind(T target) {
    target.tvNickname = null;
    target.ivGo = null;
    target.llChangeName = null;
    target.llChangePassword = null;
    target.rlAddress = null;
  }
}
