/*
 * Shows the page named by the "url" intent extra in a WebView built by WebViewFactory, under a
 * fixed title. afterInject creates the WebView, passes the factory a JavaScript object whose open
 * method starts GoodsDetails with productId and storeId extras, and then adds the WebView to root.
 */
package com.quavinor.android.modules.common.webView;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.modules.MaDian.activity.GoodsDetails;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.view.TitleWithBack;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.view.WebViewFactory;

/**
 * 网页
 */
public class WebViewActivity extends TitleBarActivity {
    @Bind(R.id.tv_titlebar)
    TitleWithBack tvTitlebar;

    private WebView webView;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // Null when the intent has no "url" extra.
        String url = getIntent().getStringExtra("url");
        tvTitlebar.setTitleText("精选详情");
        WebViewFactory factory = WebViewFactory.getInstance();
        webView = factory.createWebView(this, url);
        factory.setJsObject(new Object() {
            // This annotation is what lets page script call the method on API 17 and later.
            @JavascriptInterface
            public void open(String affiliate_product,String store_code_id) {
                MyLogUtils.d("affiliate_product: "+affiliate_product+", store_code_id: "+store_code_id);
                // Page script calls this on a WebView thread rather than the UI thread; the method
                // only builds an intent and starts an activity.
                Intent intent = new Intent(WebViewActivity.this, GoodsDetails.class);
                intent.putExtra("productId",affiliate_product);
                intent.putExtra("storeId",store_code_id);
                startActivity(intent);
            }
        });
        // Added as root's last child, matching its width and height.
        root.addView(webView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
