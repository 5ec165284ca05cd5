/*
 * Binds the five views of the image row holder in JingxuanAdapter to that holder's fields, and
 * clears them again. It looks each view up by its resource id and casts it into the matching
 * field. The holder's onFindView triggers the binding before any data is shown.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class JingxuanAdapter$MyViewHolderImage$$ViewBinder<T extends com.quavinor.android.modules.Jingxuan.adapter.JingxuanAdapter.MyViewHolderImage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_php, "field 'ivPhp'");
    target.ivPhp = finder.castView(view, R.id.iv_php, "field 'ivPhp'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_sj, "field 'ivSj'");
    target.ivSj = finder.castView(view, R.id.iv_sj, "field 'ivSj'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.ivPhp = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivSj = null;
    target.ivIcon = null;
  }
}
