/*
 * Binds the three views of a store row onto LookStoreAdapter.MyViewHolder, and clears them again
 * on unbind. Each view is looked up by resource id, cast to its declared widget type and stored in
 * the matching holder field.
 */
package com.quavinor.android.modules.MaDian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class LookStoreAdapter$MyViewHolder$$ViewBinder<T extends LookStoreAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the field description when the id is
        // missing from the row layout, instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.tv_storeName, "field 'tvStoreName'");
        target.tvStoreName = (TextView) finder.castView(view, R.id.tv_storeName, "field 'tvStoreName'");
        view = (View) finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvStoreAddress'");
        target.tvStoreAddress = (TextView) finder.castView(view, R.id.tv_storeAddress, "field 'tvStoreAddress'");
        view = (View) finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = (ImageView) finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    }

    @Override
    public void unbind(T target) {
        target.tvStoreName = null;
        target.tvStoreAddress = null;
        target.ivPhone = null;
    }
}
