/*
 * Binds the six views of MainActivity's layout to its fields and clears them again on unbind. For
 * each id, bind finds the view in source, fails with the quoted field name if it is missing, casts
 * it to the field's type and stores it on the target.
 */
package com.quavinor.android.modules.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_01, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_01, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_02, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb_02, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'ivSaomiao'");
    target.ivSaomiao = finder.castView(view, R.id.iv_saomiao, "field 'ivSaomiao'");
    view = finder.findRequiredView(source, R.id.rb_03, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb_03, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb_04, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb_04, "field 'rb4'");
    // The RadioGroup is bound after its tab buttons; MainActivity's onEvent uses it both to check
    // a tab and to index its children.
    view = finder.findRequiredView(source, R.id.rg_nav, "field 'mTabGroup'");
    target.mTabGroup = finder.castView(view, R.id.rg_nav, "field 'mTabGroup'");
  }

  /**
   * Drops every reference that bind set, so the target must be bound again before these views are
   * used.
   */
  @Override public void unbind(T target) {
    target.rb1 = null;
    target.rb2 = null;
    target.ivSaomiao = null;
    target.rb3 = null;
    target.rb4 = null;
    target.mTabGroup = null;
  }
}
