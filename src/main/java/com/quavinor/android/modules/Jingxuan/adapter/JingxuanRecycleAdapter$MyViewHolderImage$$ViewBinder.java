/*
 * Binds the five views of the large-image header row holder, then clears them again. bind runs
 * when the holder constructor calls ButterKnife.bind. For each field it looks up a required id in
 * the source view and casts the result to the field's type. unbind nulls the same five fields so
 * the holder no longer references those views.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class JingxuanRecycleAdapter$MyViewHolderImage$$ViewBinder<T extends JingxuanRecycleAdapter.MyViewHolderImage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair reuses the view local. findRequiredView fails if the layout lacks the id, and
        // the quoted field description names the field in that error. castView then converts the
        // view to the declared field type, here ImageView or TextView.
        view = (View) finder.findRequiredView(source, R.id.iv_php, "field 'ivPhp'");
        target.ivPhp = finder.castView(view, R.id.iv_php, "field 'ivPhp'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_sj, "field 'ivSj'");
        target.ivSj = finder.castView(view, R.id.iv_sj, "field 'ivSj'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder stops pointing at the inflated row's
        // views.
        target.ivPhp = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivSj = null;
        target.ivIcon = null;
    }
}
