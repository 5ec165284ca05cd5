package com.quavinor.android.modules.MaDian.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quavinor.myframework.view.ProductScrollView;

/**
 * Scroll view of the product page's first half (in DragLayout's first page): the framework's
 * ProductScrollView, with its stretchy header and its scroll alpha for the title bar. Once it can
 * scroll no further down, DragLayout takes the upward drag to the second page.
 */
public class CustomScrollView extends ProductScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
