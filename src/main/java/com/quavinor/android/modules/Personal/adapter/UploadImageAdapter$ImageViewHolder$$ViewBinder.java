/*
 * Connects an image holder to its two views. bind finds each required view in turn, stores it in
 * the holder's field and attaches a debouncing click listener. A tap on the image calls
 * showBigImage and a tap on the delete icon calls delete, while unbind nulls both fields.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class UploadImageAdapter$ImageViewHolder$$ViewBinder<T extends UploadImageAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'showBigImage'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showBigImage(p0);
			}
		});
		// The same local view variable is reused for the second lookup.
		view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'delete'");
		target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.delete(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.imageView = null;
		target.ivDelete = null;
	}
}
