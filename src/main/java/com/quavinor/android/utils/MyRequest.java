package com.quavinor.android.utils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.myframework.view.LoadingView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The Volley request HttpUtil builds: sends getMyParams() as a form body, parses the reply text
 * with fastjson into the caller's class (String stays text), keeps the reply's session cookie on
 * the application when isSaveCookie() says so, and hides the loading view when the reply or the
 * error arrives.
 */
public class MyRequest<T> extends Request<T> {

    private final Response.Listener<T> listener;
    private final Class<?> clazz;
    private final LoadingView loadingView;
    private final String originUrl;

    public MyRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener,
                     Class<?> clazz, LoadingView loadingView) {
        super(method, url, errorListener);
        this.listener = listener;
        this.clazz = clazz;
        this.loadingView = loadingView;
        this.originUrl = url;
    }

    /** The parameters sent in the body; by default those of getParams(). */
    protected Map<String, Object> getMyParams() throws AuthFailureError {
        Map<String, String> params = getParams();
        return params == null ? null : new HashMap<String, Object>(params);
    }

    /** Whether the reply's Set-Cookie is kept as the application's cookie. */
    public boolean isSaveCookie() {
        return false;
    }

    /** The url the request was built with. */
    public String getOriginUrl() {
        return originUrl;
    }

    /** Form body "k1=v1&k2=v2", UTF-8 encoded; entries with a null key or value are left out. */
    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, Object> params = getMyParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()));
                body.append('=');
                body.append(URLEncoder.encode(String.valueOf(entry.getValue()), getParamsEncoding()));
            }
            return body.toString().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            if (isSaveCookie()) {
                saveCookie(response);
            }
            Object result = clazz == null || clazz == String.class ? text : JSON.parseObject(text, clazz);
            return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (RuntimeException e) {
            // fastjson reports malformed text or a mismatched shape as a RuntimeException.
            return Response.error(new ParseError(e));
        }
    }

    /** Keeps the name=value part of every Set-Cookie header, joined by "; ". */
    private void saveCookie(NetworkResponse response) {
        StringBuilder cookie = new StringBuilder();
        if (response.allHeaders != null) {
            for (Header header : response.allHeaders) {
                if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(header.getValue().split(";")[0]);
                }
            }
        }
        if (cookie.length() > 0) {
            BaseApplication.getInstance().setCookie(cookie.toString());
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (loadingView != null) {
            loadingView.errorLoadingView();
        }
        super.deliverError(error);
    }
}
