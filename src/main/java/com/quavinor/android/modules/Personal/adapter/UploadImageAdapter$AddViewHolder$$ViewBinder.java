/*
 * Wires the add-picture holder to its layout: bind looks up the required addPicClick view, stores
 * it on the holder and routes its taps through a debouncing listener to addPicClick, while unbind
 * clears the field.
 */
package com.quavinor.android.modules.Personal.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

public class UploadImageAdapter$AddViewHolder$$ViewBinder<T extends UploadImageAdapter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.addPicClick, "field 'addPicClick' and method 'addPicClick'");
		target.addPicClick = finder.castView(view, R.id.addPicClick, "field 'addPicClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addPicClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field is cleared; the click listener stays attached to the view.
		target.addPicClick = null;
	}
}
