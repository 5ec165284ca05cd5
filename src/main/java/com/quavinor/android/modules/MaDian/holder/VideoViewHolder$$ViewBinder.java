/*
 * Binds and releases the four views of a VideoViewHolder. bind looks up each id in the source,
 * casts the view to the field's type and stores it on the target. unbind clears the same fields.
 */
package com.quavinor.android.modules.MaDian.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.quavinor.android.R;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // field name appears in that error.
        view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
        target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");
        view = finder.findRequiredView(source, R.id.ll_relation_video, "field 'llRelationVideo'");
        target.llRelationVideo = finder.castView(view, R.id.ll_relation_video, "field 'llRelationVideo'");
        view = finder.findRequiredView(source, R.id.recycler_video, "field 'recyclerVideo'");
        target.recyclerVideo = finder.castView(view, R.id.recycler_video, "field 'recyclerVideo'");
        view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
        target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
    }

    /**
     * Must null exactly the fields set in bind, so the holder keeps no views after release.
     */
    @Override public void unbind(T target) {
        target.tvVideoNum = null;
        target.llRelationVideo = null;
        target.recyclerVideo = null;
        target.layoutVideo = null;
    }
}
