/*
 * Binds the eight views of a feature card onto MadianListAdapter.FeatureViewHolder and nulls them
 * on unbind: four text views, three image views and the relative layout around the images. Each
 * lookup is by resource id, followed by a cast to the field's widget type.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MadianListAdapter$FeatureViewHolder$$ViewBinder<T extends MadianListAdapter.FeatureViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Any id absent from the card layout makes findRequiredView fail with an error quoting the
        // field description, so renaming a field or id means updating both this binder and the
        // layout.
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = (TextView) finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tvProductNum, "field 'tvProductNum'");
        target.tvProductNum = (TextView) finder.castView(view, R.id.tvProductNum, "field 'tvProductNum'");
        view = (View) finder.findRequiredView(source, R.id.tvPeopleNum, "field 'tvPeopleNum'");
        target.tvPeopleNum = (TextView) finder.castView(view, R.id.tvPeopleNum, "field 'tvPeopleNum'");
        // img1 to img3 are given square sizes by the holder constructor right after binding, which
        // needs these assignments to have run first.
        view = (View) finder.findRequiredView(source, R.id.img1, "field 'img1'");
        target.img1 = (ImageView) finder.castView(view, R.id.img1, "field 'img1'");
        view = (View) finder.findRequiredView(source, R.id.img2, "field 'img2'");
        target.img2 = (ImageView) finder.castView(view, R.id.img2, "field 'img2'");
        view = (View) finder.findRequiredView(source, R.id.img3, "field 'img3'");
        target.img3 = (ImageView) finder.castView(view, R.id.img3, "field 'img3'");
        view = (View) finder.findRequiredView(source, R.id.rl_imgProduct, "field 'rlImgProduct'");
        target.rlImgProduct = (RelativeLayout) finder.castView(view, R.id.rl_imgProduct, "field 'rlImgProduct'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its view references; the holder must not touch
        // them after this.
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvProductNum = null;
        target.tvPeopleNum = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.rlImgProduct = null;
    }
}
