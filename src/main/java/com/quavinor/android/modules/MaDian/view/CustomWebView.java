package com.quavinor.android.modules.MaDian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView showing the product's HTML details on the product page's second half, inside the
 * RefreshableView that is pulled down, once the page is scrolled to its top, to go back to the
 * first half.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
