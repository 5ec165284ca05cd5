/*
 * Binds the five views of the product row holder and clears them again on unbind. bind runs when
 * the holder constructor calls ButterKnife.bind. For each field it looks up a required id in the
 * source view and casts the result to the field's declared type. unbind nulls the same fields, so
 * the holder drops its view references.
 */
package com.quavinor.android.modules.Jingxuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class JingxuanRecycleAdapter$MyViewHolderItem$$ViewBinder<T extends JingxuanRecycleAdapter.MyViewHolderItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The pairs follow one pattern: find the required id, where a missing id fails with the
        // quoted field description, then cast. cvItem is cast to a RelativeLayout and the other
        // four fields to ImageView or TextView.
        view = (View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = (View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_sellprice, "field 'tvSellprice'");
        target.tvSellprice = finder.castView(view, R.id.tv_sellprice, "field 'tvSellprice'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.cv_item, "field 'cvItem'");
        target.cvItem = finder.castView(view, R.id.cv_item, "field 'cvItem'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, in the same order.
        target.ivPic = null;
        target.ivTitle = null;
        target.tvSellprice = null;
        target.tvPrice = null;
        target.cvItem = null;
    }
}
