/*
 * Binds the single store-name text view of a confirm-order group header by id, failing if the
 * layout lacks it, and clears that field on unbind.
 */
package com.quavinor.android.modules.Order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**  “确认订单”的商品清单布局中的一级Item（码店）
         */
public class ConfirmOrderExpandableAdapter$GroupViewHolder$$ViewBinder<T extends ConfirmOrderExpandableAdapter.GroupViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvGroupMadianName, "field 'tvGroupMadianName'");
        target.tvGroupMadianName = finder.castView(view, R.id.tvGroupMadianName, "field 'tvGroupMadianName'");
    }

    /**
     * Drops the holder's reference to the header view.
     */
    @Override
    public void unbind(T target) {
        target.tvGroupMadianName = null;
    }
}
