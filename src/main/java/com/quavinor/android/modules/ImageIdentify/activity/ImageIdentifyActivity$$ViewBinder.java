/*
 * Binds the view with id ll_content from the given source into the activity's llContent field,
 * with the finder failing if that view is missing, and clears the field again on unbind.
 */
package com.quavinor.android.modules.ImageIdentify.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quavinor.android.R;

/**
 * ButterKnife  ViewBinder
 */
public class ImageIdentifyActivity$$ViewBinder<T extends ImageIdentifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        target.llContent = null;

    }
}
