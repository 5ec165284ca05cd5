/*
 * Butter Knife binder for SharePopup: bind finds each of the six required views by id in the
 * source view and assigns it, cast, to the matching field of the target, and unbind sets the same
 * fields back to null. findRequiredView fails when an id is absent and uses the field description
 * in its message. The target fields are package-private so that this class, in the same package,
 * can assign them.
 */
package com.quavinor.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class SharePopup$$ViewBinder<T extends SharePopup> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to ButterKnife.bind, here the inflated share layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    view = finder.findRequiredView(source, R.id.tv_friend, "field 'tvFriend'");
    target.tvFriend = finder.castView(view, R.id.tv_friend, "field 'tvFriend'");
    view = finder.findRequiredView(source, R.id.tv_friendCircle, "field 'tvFriendCircle'");
    target.tvFriendCircle = finder.castView(view, R.id.tv_friendCircle, "field 'tvFriendCircle'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tv_qqzone, "field 'tvQQZone'");
    target.tvQQZone = finder.castView(view, R.id.tv_qqzone, "field 'tvQQZone'");
    view = finder.findRequiredView(source, R.id.llPopup, "field 'llPopup'");
    target.llPopup = finder.castView(view, R.id.llPopup, "field 'llPopup'");
  }

  /**
   * Clearing the fields drops the popup's references to the views.
   */
  @Override public void unbind(T target) {
    target.tvWeibo = null;
    target.tvFriend = null;
    target.tvFriendCircle = null;
    target.tvQQ = null;
    target.tvQQZone = null;
    target.llPopup = null;
  }
}
