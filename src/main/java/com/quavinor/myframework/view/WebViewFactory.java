package com.quavinor.myframework.view;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class WebViewFactory {
    /**
     * Held weakly, so that this singleton keeps no closed screen's WebView and activity alive.
     */
    private WeakReference<WebView> webView;
    private static WebViewFactory webViewFactory = null;

    private WebViewFactory() {
    }

    public static WebViewFactory getInstance() {
        if (webViewFactory == null)
            webViewFactory = new WebViewFactory();
        return webViewFactory;
    }

    public WebView createWebView(Context mContext, String url) {
        // Each call replaces the stored WebView, so setJsObject and setLoadUrl act only on the
        // newest one.
        WebView webView = new WebView(mContext);
        this.webView = new WeakReference<>(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        return webView;
    }

    /**
     * 设置交互对象
     *
     * @param bridge 交互对象
     * @param <T>    交互对象泛型
     */
    public <T> void setJsObject(T bridge) {
        if (bridge != null) {
            // Needs createWebView first; pages reach the object as kks_android.
            webView.get().addJavascriptInterface(bridge, "kks_android");
            webView.get().reload();
        }
    }

    public void setLoadUrl(String url) {
        // Before any createWebView call, or once its screen is gone, the URL is ignored.
        if (webView != null && webView.get() != null)
            webView.get().loadUrl(url);
    }
}
