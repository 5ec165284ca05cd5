/*
 * Connects ConfirmOrder2's annotated fields to their views. bind finds each required id in the
 * source, casts the view to the field's type and assigns it, and unbind clears the same fields.
 * The confirm view also gets a click listener that forwards to the activity's confirm method.
 */
package com.quavinor.android.modules.Order.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class ConfirmOrder2$$ViewBinder<T extends ConfirmOrder2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llfoot, "field 'llfoot'");
        target.llfoot = finder.castView(view, R.id.llfoot, "field 'llfoot'");
        view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
        target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
        view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
        target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        // Butter Knife's debouncing listener passes clicks on the confirm view to target.confirm
        // and drops repeat taps that arrive too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View view) {
                target.confirm(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mFop_ll, "field 'mConfirmOrder'");
        target.mConfirmOrder = finder.castView(view, R.id.mFop_ll, "field 'mConfirmOrder'");
    }

    /**
     * Nulls every field that bind set, so the activity stops holding the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.llfoot = null;
        target.tvPrice1 = null;
        target.tvPrice2 = null;
        target.confirm = null;
        target.mConfirmOrder = null;
    }
}
