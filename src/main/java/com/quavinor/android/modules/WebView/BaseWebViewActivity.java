/*
 * Opens a URL in the framework's MyWebView under the bar of TitleBarActivity. The title bar's back
 * button and the hardware back key both step back through the web history first. When no history
 * is left, onBackClick closes the screen itself, while the key falls through to the default
 * handling.
 */
package com.quavinor.android.modules.WebView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.myframework.view.MyWebView;

/**
 * A web page under a title bar: the "url" extra is loaded, the "title" extra is the title. Back
 * steps through the page's history before it closes the screen.
 */
public class BaseWebViewActivity extends TitleBarActivity implements TitleBar.OnBackClickListener {

    protected MyWebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        webView = (MyWebView) findViewById(R.id.my_webView);
        String url = intent.getStringExtra("url");
        // Without a url the screen shows only its title over an empty page.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page goes back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The only place the title and url extras are set.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
