/*
 * Binds the seven views of one product row in the map popup. bind finds each id in the source and
 * casts it to the field type, except the divider, which stays a plain View. unbind nulls all
 * seven. findRequiredView fails on any missing id rather than leaving a field null, so the row
 * layout must hold every one of these ids.
 */
package com.quavinor.android.modules.MaDian.view;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MapProductPopup$ItemViewHolder$$ViewBinder<T extends MapProductPopup.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tv_storeName, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
        target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_pricekks, "field 'tvPricekks'");
        target.tvPricekks = finder.castView(view, R.id.tv_pricekks, "field 'tvPricekks'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct'");
        target.rlProduct = finder.castView(view, R.id.rl_product, "field 'rlProduct'");
        // The divider field is declared as View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    /**
     * Clears the same seven fields that bind set, so the row holder keeps no views.
     */
    @Override public void unbind(T target) {
        target.tvStoreName = null;
        target.ivProduct = null;
        target.tvDesc = null;
        target.tvPricekks = null;
        target.tvPrice = null;
        target.rlProduct = null;
        target.line = null;
    }
}
