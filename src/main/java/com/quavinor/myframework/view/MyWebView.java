package com.quavinor.myframework.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on that opens the links of the page's own site inside itself, and the
 * others in the browser, away from the page's bridge; it reports page starts, page ends and
 * followed links to a PageStateListener.
 */
public class MyWebView extends WebView {

    private PageStateListener listener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    listener.onShouldOverrideUrlLoading(view, url);
                }
                Uri uri = Uri.parse(url);
                if (uri.getHost() != null && uri.getHost().equals(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    view.loadUrl(url);
                } else {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }
        });
    }

    public void setListener(PageStateListener listener) {
        this.listener = listener;
    }

    /**
     * Hands bridge to the page's scripts as kks_android, the name WebViewFactory uses too.
     */
    public <T> void setJsObject(T bridge) {
        if (bridge != null) {
            addJavascriptInterface(bridge, "kks_android");
        }
    }

    public interface PageStateListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onShouldOverrideUrlLoading(WebView view, String url);
    }
}
