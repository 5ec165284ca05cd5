/*
 * Connects each view field of the cart row holder to its view inside an inflated row, and clears
 * those fields again. The holder's ButterKnife.bind call in onFindView reaches this class, which
 * ButterKnife finds by its name built from the holder's class. bind looks up every id in the
 * source view through the Finder, then casts the found view to the field's declared type. unbind
 * sets the same fields to null so the holder no longer keeps those views.
 */
package com.quavinor.android.modules.CartList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * The type bound lets this binder fill any MyHolder or subclass, since it only writes fields that
 * MyHolder declares.
 */
public class CartListAdapter$MyHolder$$ViewBinder<T extends CartListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two calls: findRequiredView locates the id under source and fails with
        // the quoted description if that view is absent, then castView converts it to the field's
        // type, so a layout lacking an id stops binding at that field.
        view = finder.findRequiredView(source, R.id.ivCheckChild, "field 'ivCheckChild'");
        target.ivCheckChild = finder.castView(view, R.id.ivCheckChild, "field 'ivCheckChild'");
        view = finder.findRequiredView(source, R.id.ivProductPic, "field 'ivProductPic'");
        target.ivProductPic = finder.castView(view, R.id.ivProductPic, "field 'ivProductPic'");
        // The view with id tvOptionValueName fills the field tvProductName, matching the @Bind on
        // that field; the description names the field, not the id.
        view = finder.findRequiredView(source, R.id.tvOptionValueName, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tvOptionValueName, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tvProductAttr, "field 'tvProductAttr'");
        target.tvProductAttr = finder.castView(view, R.id.tvProductAttr, "field 'tvProductAttr'");
        view = finder.findRequiredView(source, R.id.tvProductSellPrice, "field 'tvProductSellPrice'");
        target.tvProductSellPrice = finder.castView(view, R.id.tvProductSellPrice, "field 'tvProductSellPrice'");
        view = finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'");
        target.tvProductPrice = finder.castView(view, R.id.tvProductPrice, "field 'tvProductPrice'");
        view = finder.findRequiredView(source, R.id.tvProductBuyNum, "field 'tvProductBuyNum'");
        target.tvProductBuyNum = finder.castView(view, R.id.tvProductBuyNum, "field 'tvProductBuyNum'");
        view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.ivReduce, "field 'ivReduce'");
        target.ivReduce = finder.castView(view, R.id.ivReduce, "field 'ivReduce'");
        view = finder.findRequiredView(source, R.id.tvEditNum, "field 'tvEditNum'");
        target.tvEditNum = finder.castView(view, R.id.tvEditNum, "field 'tvEditNum'");
        view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
        view = finder.findRequiredView(source, R.id.rlEditDetail, "field 'rlEditDetail'");
        target.rlEditDetail = finder.castView(view, R.id.rlEditDetail, "field 'rlEditDetail'");
        view = finder.findRequiredView(source, R.id.llGoodInfo, "field 'llGoodInfo'");
        target.llGoodInfo = finder.castView(view, R.id.llGoodInfo, "field 'llGoodInfo'");
        view = finder.findRequiredView(source, R.id.llEditStatus, "field 'llEditStatus'");
        target.llEditStatus = finder.castView(view, R.id.llEditStatus, "field 'llEditStatus'");
        view = finder.findRequiredView(source, R.id.tvAvailable, "field 'tvAvailable'");
        target.tvAvailable = finder.castView(view, R.id.tvAvailable, "field 'tvAvailable'");
    }

    @Override
    public void unbind(T target) {
        // All fifteen fields set in bind are cleared here; a field added to bind needs a matching
        // line here.
        target.ivCheckChild = null;
        target.ivProductPic = null;
        target.tvProductName = null;
        target.tvProductAttr = null;
        target.tvProductSellPrice = null;
        target.tvProductPrice = null;
        target.tvProductBuyNum = null;
        target.ivAdd = null;
        target.ivReduce = null;
        target.tvEditNum = null;
        target.tvDetail = null;
        target.rlEditDetail = null;
        target.llGoodInfo = null;
        target.llEditStatus = null;
        target.tvAvailable = null;
    }
}
