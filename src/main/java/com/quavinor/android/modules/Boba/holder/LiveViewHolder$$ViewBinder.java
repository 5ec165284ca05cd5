/*
 * Binds LiveViewHolder's six views (background image, play button, status, count and description
 * texts, and the container layout) from the source view by id; unbind nulls every field.
 */
package com.quavinor.android.modules.Boba.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class LiveViewHolder$$ViewBinder<T extends LiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_zhibo_bg, "field 'ivZhiboBg'");
    target.ivZhiboBg = (ImageView) finder.castView(view, R.id.iv_zhibo_bg, "field 'ivZhiboBg'");
    view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = (ImageView) finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhiboing, "field 'tvZhiboing'");
    target.tvZhiboing = (TextView) finder.castView(view, R.id.tv_zhiboing, "field 'tvZhiboing'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhibo_num, "field 'tvZhiboNum'");
    target.tvZhiboNum = (TextView) finder.castView(view, R.id.tv_zhibo_num, "field 'tvZhiboNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhibo_desc, "field 'tvZhiboDesc'");
    target.tvZhiboDesc = (TextView) finder.castView(view, R.id.tv_zhibo_desc, "field 'tvZhiboDesc'");
    view = (View) finder.findRequiredView(source, R.id.rl_zhibo, "field 'rlZhibo'");
    // rlZhibo and ivZhiboBg must be bound here before onFindView reads their layout params to
    // resize them.
    target.rlZhibo = (RelativeLayout) finder.castView(view, R.id.rl_zhibo, "field 'rlZhibo'");
  }

  @Override public void unbind(T target) {
    target.ivZhiboBg = null;
    target.ivPlay = null;
    target.tvZhiboing = null;
    target.tvZhiboNum = null;
    target.tvZhiboDesc = null;
    target.rlZhibo = null;
  }
}
