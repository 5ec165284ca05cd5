/*
 * Binds the popup's single ListView field from the source view by id, and unbind clears it again.
 */
package com.quavinor.android.modules.MaDian.view;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class MapProductPopup$$ViewBinder<T extends MapProductPopup> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    /**
     * Drops the reference set in bind.
     */
    @Override public void unbind(T target) {
        target.listView = null;
    }
}
