/*
 * Connects a RelyItemTitleViewHolder to its layout. bind looks up four required views by id,
 * casting user_icon to RoundedImageView and tv_storeName, tv_date and tv_answer_louzhu_item to
 * TextView. It assigns them to userIcon, tvUsername, tvDate and tvAnswerLouzhu, so the
 * tv_storeName view fills the field named tvUsername. unbind sets all four fields back to null.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RelyItemTitleViewHolder$$ViewBinder<T extends RelyItemTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = (RoundedImageView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_storeName, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_answer_louzhu_item, "field 'tvAnswerLouzhu'");
    target.tvAnswerLouzhu = (TextView) finder.castView(view, R.id.tv_answer_louzhu_item, "field 'tvAnswerLouzhu'");
  }

  @Override
  public void unbind(T target) {
    target.userIcon = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvAnswerLouzhu = null;
  }
}
