/*
 * An activity that loads a URL in a web view only after a session cookie has been written to the
 * WebView cookie store. afterInject reads the title and url extras that start puts in, then passes
 * itself twice to RequestUtils.cookieToken. On a successful response, synCookies writes the
 * application's cookie on a pool thread and posts a message to mHandler, which loads the URL and
 * closes the progress dialog. Back presses step through the web history before closing, and
 * onDestroy clears the stored cookie.
 */
package com.quavinor.android.modules.WebView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.volley.Response;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.view.LoadingView;
import com.quavinor.myframework.view.MyWebView;
import com.quavinor.myframework.view.ProgressDialog;

/**
 * 带返回上一页的功能的webview
 */
public class CookiesWebView extends TitleBarActivity implements Response.Listener<BaseResponse>, TitleBar.OnBackClickListener, MyWebView.PageStateListener, LoadingView {

    @Bind(R.id.my_webView)
    MyWebView webView;

    private String url;
    private CookieManager cookieManager;
    private BaseApplication app;
    private ProgressDialog dialog;
    /**
     * The handler is created on the main thread when the activity is constructed, so handleMessage
     * runs there. That is why the pool thread sends a message instead of calling loadUrl itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            webView.loadUrl(url);
            // The null check and reset keep the dialog from being dismissed twice, whether
            // errorLoadingView or this handler runs first.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        setTitle(title);

        // Without a URL no cookie request is made, so no page ever loads, but the page-state
        // listener is still set.
        if (url != null) {
            app = BaseApplication.getInstance();
            webView.requestFocus();
            RequestUtils.cookieToken(this, this);
        }

        webView.setListener(this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                synCookies(this, url);
            }
        }
    }

    /**
     * The work runs on a ThreadPoolManager thread because of the 500 ms sleep, which would
     * otherwise block the UI.
     */
    public void synCookies(final Context context, final String url) {
        Runnable run = new Runnable() {
            @Override
            public void run() {

                CookieSyncManager.createInstance(context);
                cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                // Existing cookies are wiped first, so after this step the only cookie set is the
                // application's cookie for this url.
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                SystemClock.sleep(500);
                String cookie = BaseApplication.getInstance().getCookie() + "";
                cookieManager.setCookie(url, cookie);
                // The sync happens before the message below is sent, so the cookie is in place
                // before loadUrl runs.
                CookieSyncManager.getInstance().sync();

                Message.obtain(mHandler).sendToTarget();
            }
        };
        ThreadPoolManager.getInstance().execute(run);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onShouldOverrideUrlLoading(WebView view, String url) {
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
        // The back key goes back one page while there is history. On the first page it finishes
        // the activity and returns false. Other keys get the default handling.
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CookiesWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // app is only set when afterInject had a URL, so without one nothing is cleared here.
        if (app != null) {
            app.setCookie(null);
        }
    }

    @Override
    public void showLoadingView() {
        // The dialog is kept in a field so that mHandler or errorLoadingView can dismiss it later.
        dialog = ProgressDialog.show(this, "", true);
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void errorLoadingView() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
