/*
 * Sends REST-style requests through a shared Volley queue and loads images into views. The five
 * verb methods all pass their arguments to request(int, ...), which reports an empty URL or an
 * inactive network to the listener and returns. Otherwise it appends a version query parameter and
 * folds GET parameters into the query string. It then builds a MyRequest whose overrides supply
 * the body map, the Authorization header and the cookie-saving flag, and queues it through
 * RequestManager. The loadImage overloads fill in defaults and end in one method that can rewrite
 * the URL for an image CDN before handing it to the shared ImageLoader, while loadImageForCode
 * posts form data on a pool thread and reports a decoded bitmap to a Handler.
 */
package com.quavinor.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.LoginResponse;
import com.quavinor.myframework.data.RequestManager;
import com.quavinor.myframework.data.ResponseListener;
import com.quavinor.myframework.exception.NetWorkNotActiveError;
import com.quavinor.myframework.global.ThreadPoolManager;
import com.quavinor.myframework.utils.BeanHelperUtils;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.SystemUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.LoadingView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtil {
    /**
     * Message what-codes that loadImageForCode sends to its Handler: SUCCESS carries the decoded
     * Bitmap as obj, ERROR carries nothing.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    private static final String TAG = "HttpUtil";

    /**
     * Only static methods are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private HttpUtil() {
    }

    /**
     * get方式请求数据.
     *
     * @param url 请求数据的地址
     * @param params 请求参数
     * @param clazz 需要返回数据的类型.比如String, JSONObject, JSONArray 以及自定义类型
     * @param listener 网络请求监听者
     */
    public static void get(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag, boolean isToken) {
        // Each verb method only forwards to request with its Volley method constant; isToken
        // decides whether an Authorization header is added.
        request(Request.Method.GET, url, params, clazz, listener, loadingView, tag, isToken);
    }

    /**
     * post方式请求数据.
     *
     * @param url 请求数据的地址
     * @param params 请求参数
     * @param clazz 需要返回数据的类型.比如String, JSONObject, JSONArray 以及自定义类型
     * @param listener 网络请求监听者
     */
    public static void post(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag, boolean isToken) {
        request(Request.Method.POST, url, params, clazz, listener, loadingView, tag, isToken);
    }

    /**
     * put方式请求数据.
     *
     * @param url 请求数据的地址
     * @param params 请求参数
     * @param clazz 需要返回数据的类型.比如String, JSONObject, JSONArray 以及自定义类型
     * @param listener 网络请求监听者
     */
    public static void put(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag, boolean isToken) {
        request(Request.Method.PUT, url, params, clazz, listener, loadingView, tag, isToken);
    }

    /**
     * patch方式请求数据.
     *
     * @param url 请求数据的地址
     * @param params 请求参数
     * @param clazz 需要返回数据的类型.比如String, JSONObject, JSONArray 以及自定义类型
     * @param listener 网络请求监听者
     */
    public static void patch(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag, boolean isToken) {
        request(Request.Method.PATCH, url, params, clazz, listener, loadingView, tag, isToken);
    }

    /**
     * delete方式请求数据.
     *
     * @param url 请求数据的地址
     * @param params 请求参数
     * @param clazz 需要返回数据的类型.比如String, JSONObject, JSONArray 以及自定义类型
     * @param listener 网络请求监听者
     */
    public static void delete(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag, boolean isToken) {
        request(Request.Method.DELETE, url, params, clazz, listener, loadingView, tag, isToken);
    }

    /**
     * 网络请求数据的统一调用入口
     * @param method 网络请求的方法
     * @param url 请求数据的地址
     * @param params 请求参数
     * @param clazz 需要返回数据的类型.比如String, JSONObject, JSONArray 以及自定义类型
     * @param listener 网络请求监听者
     */
    public static void request(int method, String url, final Object params, Class<?> clazz,
                               ResponseListener listener, LoadingView loadingView, Object tag, final boolean isToken) {
        // Both early exits report through the listener and return before the loading view is
        // shown, so in these cases the caller has no loading view to hide.
        if(StringUtil.isNull(url)) {
            listener.onErrorResponse(new VolleyError("Request url may not be null"));
            return;
        }
        if(!SystemUtil.isNetActive()) {
            listener.onErrorResponse(new NetWorkNotActiveError());
            return;
        }

        if(loadingView != null) {
            loadingView.showLoadingView();
        }

        String realUrl = url;
        if(realUrl.contains("?")) {
            realUrl += "&version=android_" + SystemUtil.getVersion();
        } else {
            realUrl += "?version=android_" + SystemUtil.getVersion();
        }

        if(isGetRequest(method)) {
            try {
                // Because of the version parameter, contains("?") is true here, so GET parameters
                // are always joined with an ampersand; if the bean conversion throws, the request
                // goes out with only the version parameter.
                realUrl += buildGetParam(BeanHelperUtils.convertBeanToMap(params), realUrl.contains("?"));
            } catch (IllegalAccessException e) {
                MyLogUtils.d("IllegalAccessException: " + e.getMessage());
            }
        }

        // A final copy is needed because the anonymous subclass below captures it in isSaveCookie.
        final String finalRealUrl = realUrl;
        MyRequest myRequest = new MyRequest(method, realUrl, listener, listener, clazz, loadingView) {
            @Override
            protected Map<String, Object> getMyParams() throws AuthFailureError {
                // For GET the parameters are already in the URL, so the base map is returned
                // unchanged; other methods use params directly when it is a Map, otherwise its
                // bean conversion, and keep the base map if conversion throws.
                Map<String, Object> map = super.getParams();
                if(isGetRequest(method)) {
                    // Nothing to do
                } else {
                    try {
                        map = params instanceof Map ? (Map<String, Object>)params
                                : BeanHelperUtils.convertBeanToMap(params);
                    } catch (IllegalAccessException e) {
                        MyLogUtils.d("getParams IllegalAccessException: " + e.getMessage());
                    }
                }
                return map;
            }

            // generateHeaders runs each time Volley asks for headers, so the login state is read
            // at that moment rather than when the request object was built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // 只添加了AccessToken
                return generateHeaders(isToken);
            }

            @Override
            public boolean isSaveCookie() {
                // Cookie saving is switched on whenever the final URL, query string included,
                // contains the text cookie anywhere.
                return finalRealUrl.contains("cookie");
            }
        };
        // getUrl and getOriginUrl are both logged for comparison, which helps when MyRequest's
        // view of the URL differs from the string passed in.
        MyLogUtils.d("url: " + myRequest.getUrl());
        MyLogUtils.d("OriginUrl: " + myRequest.getOriginUrl());
        // 设置超时时间和重试次数
        myRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,//超时间
                0, 1.0f));
        // setTag returns the request itself, so the tagged request is what gets queued; the tag is
        // the value Volley uses to cancel requests as a group.
        request(myRequest.setTag(tag));
    }

    /**
     * 网络请求数据的统一调用入口
     *
     * @param request 需要请求的对象
     */
    public static void request(Request request) {
        // Hands the request to RequestManager for queueing; calling this directly skips the URL
        // and network checks and the URL changes done above.
        RequestManager.addRequest(request);
    }

    /**
     * The shorter overloads chain into the eight-argument version below: with no ids given, both
     * default and error ids are 0, sizes of 0 mean no size limit, and CDN rewriting is on unless a
     * flag turns it off.
     */
    public static void loadImage(String requestUrl, ImageView imageView) {
        loadImage(requestUrl, imageView, 0, 0);
    }

    public static void loadImage(String requestUrl, ImageView imageView, boolean isTransform) {
        loadImage(requestUrl, imageView, 0, 0, isTransform);
    }

    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId) {
        loadImage(requestUrl, imageView, defaultImageResId, 0);
    }

    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId, int maxWidth, int maxHeight) {
        loadImage(requestUrl, imageView, defaultImageResId, 0, maxWidth, maxHeight, true);
    }

    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId, int errorImageResId) {
        loadImage(requestUrl, imageView, defaultImageResId, errorImageResId, true);
    }

    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId, int errorImageResId, boolean isTransform) {
        loadImage(requestUrl, imageView, defaultImageResId, errorImageResId, 0, 0, isTransform);
    }

    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId, int errorImageResId, int maxWidth, int maxHeight, boolean isTransform) {
        loadImage(requestUrl, imageView, defaultImageResId, errorImageResId, maxWidth, maxHeight, false, isTransform);
    }

    /**
     * 根据网址加载图片，并根据screenWidth等比例缩放图片
     * @param requestUrl
     * @param imageView
     * @param defaultImageResId
     * @param screenWidth
     */
    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId, boolean screenWidth) {
        // Uses the default image as the error image too and turns on screen-width scaling through
        // getImageListener.
        loadImage(requestUrl, imageView, defaultImageResId, defaultImageResId, 0, 0, screenWidth, true);
    }

    public static void loadImage(String requestUrl, ImageView imageView, int defaultImageResId,
                                 int errorImageResId, int maxWidth, int maxHeight, boolean screenWidth,
                                 boolean isTransform) {
        if(imageView == null) {
            return;
        }
        // An empty URL shows the default image and then fails the scheme check below, so no
        // request follows; a URL with any other scheme is ignored and leaves the view as it was.
        if(StringUtil.isNull(requestUrl)) {
            imageView.setImageResource(defaultImageResId);
        }
        if(URLUtil.isHttpUrl(requestUrl) || URLUtil.isHttpsUrl(requestUrl)) {
            ImageLoader loader = RequestManager.getImageLoader();
            ImageLoader.ImageListener imageListener;
            if(screenWidth) {
                imageListener = getImageListener(imageView, defaultImageResId, errorImageResId);
            } else {
                imageListener = ImageLoader.getImageListener(imageView, defaultImageResId, errorImageResId);
            }
            // In debug builds the URL is used as given; otherwise it is passed with the
            // application's image CDN value to FormatUtils.replaceURL before loading.
            if (isTransform && !BaseApplication.DEBUG) {
                String imageCDN = BaseApplication.getInstance().getImageCDN();
                requestUrl = FormatUtils.replaceURL(requestUrl, imageCDN);
            }
            MyLogUtils.d("requestUrl: " + requestUrl);
            // With maxWidth or maxHeight of 0, Volley decodes the image without a limit in that
            // dimension.
            loader.get(requestUrl, imageListener, maxWidth, maxHeight);
        }
    }

    /**
     * Builds a listener that scales each loaded bitmap to the screen width with
     * BitmapUtils.zoomBitmap, showing the unscaled bitmap if scaling returns null.
     */
    public static ImageLoader.ImageListener getImageListener(final ImageView imageView,
                                                            final int defaultImageResId, final int errorImageResId) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error id of 0 stands for no resource, so on failure the view keeps whatever
                // it already shows.
                if (errorImageResId != 0) {
                    imageView.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader first calls back with a null bitmap when the image is not
                // cached; that call shows the default image until the real response arrives.
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    Bitmap newBitmap = BitmapUtils.zoomBitmap(bitmap, UIUtil.getScreenWidth(imageView.getContext()));
                    if(newBitmap != null) {
                        imageView.setImageBitmap(newBitmap);
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                } else if (defaultImageResId != 0) {
                    imageView.setImageResource(defaultImageResId);
                }
            }
        };
    }

    /**
     * A URL that is not http or https returns at once and sends no Handler message at all.
     */
    public static void loadImageForCode(final String urlString, final String args, final Handler handler) {
        if(URLUtil.isHttpUrl(urlString) || URLUtil.isHttpsUrl(urlString)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    try {
                        // args is written as the body exactly as given in the platform default
                        // charset, so the caller must pass a string that is already form-encoded.
                        byte[] data = args.getBytes();
                        URL url = new URL(urlString);
                        conn = (HttpURLConnection) url.openConnection();
                        // Only the connect timeout is set, at 3 seconds; no read timeout is
                        // configured here.
                        conn.setConnectTimeout(3 * 1000);
                        conn.setRequestMethod("POST");
                        // In signed-certificate mode, HTTPS connections use a socket factory built
                        // from one of two bundled raw certificates, picked by whether the host
                        // contains a given domain; the factory is also made the process-wide
                        // default for later HttpsURLConnection instances.
                        if(conn instanceof HttpsURLConnection
                                && BaseApplication.isSignedCertificate) {
                            HttpsURLConnection urlConnection = (HttpsURLConnection) conn;
                            int certResId = R.raw.kakasurecom;
                            String host = url.getHost();
                            if(host.contains("quavinor.cn")) {
                                certResId = R.raw.kakasurecn;
                            }
                            SSLSocketFactory sslSocketFactory = Volley.buildSSLSocketFactory(BaseApplication.getApplication(), certResId);
                            urlConnection.setSSLSocketFactory(sslSocketFactory);
                            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
                        }
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                        OutputStream outputStream = conn.getOutputStream();
                        outputStream.write(data);
                        // Only HTTP 200 produces a SUCCESS message and any other status sends
                        // nothing; decodeStream returns null for data it cannot decode, so SUCCESS
                        // can carry a null bitmap.
                        int response = conn.getResponseCode();
                        if (response == HttpURLConnection.HTTP_OK) {
                            is = conn.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            handler.obtainMessage(SUCCESS, bitmap).sendToTarget();
                        }
                    } catch (ProtocolException e) {
                        MyLogUtils.i(e.toString());
                        handler.obtainMessage(ERROR).sendToTarget();
                    } catch (MalformedURLException e) {
                        MyLogUtils.i(e.toString());
                        handler.obtainMessage(ERROR).sendToTarget();
                    } catch (IOException e) {
                        // ProtocolException and MalformedURLException are subclasses of
                        // IOException caught first; all three paths log and send ERROR.
                        MyLogUtils.i(e.toString());
                        handler.obtainMessage(ERROR).sendToTarget();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                MyLogUtils.i(e.toString());
                                // A close failure also sends ERROR, which can follow a SUCCESS
                                // already sent for the same call.
                                handler.obtainMessage(ERROR).sendToTarget();
                            }
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            };
            // The work runs on the shared thread pool, so the Handler is how the result reaches
            // the caller's thread.
            ThreadPoolManager.getInstance().execute(runnable);
        }
    }

    /**
     * 组装get方式的请求参数.
     * @param params 请求参数
     * @param hasParam url中是否已有参数
     * @return 组装好的字符串
     */
    public static String buildGetParam(Map<String, Object> params, boolean hasParam) {
        // Returns a fragment to append, not a full URL: for {a=1, b=""} with hasParam true the
        // loop builds &a=1& and the trim gives &a=1; entries with an empty key or empty value text
        // are dropped, and keys and values are UTF-8 encoded in the map's iteration order.
        StringBuilder buffer = new StringBuilder();
        // A null or empty map yields an empty string, so nothing is appended.
        if(params != null && params.size() > 0){
            if(hasParam) {
                buffer.append("&");
            } else {
                buffer.append("?");
            }
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (!android.text.TextUtils.isEmpty(key) && !android.text.TextUtils.isEmpty(value.toString())) {
                    try {
                        buffer.append(URLEncoder.encode(key, "UTF-8"));
                        buffer.append("=");
                        buffer.append(URLEncoder.encode(value.toString(), "UTF-8"));
                        buffer.append("&");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String url = buffer.toString();
        // The length check keeps a lone separator: if every entry was dropped, the result is just
        // & or ?.
        if(url.length() > 1 && url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private static Map<String, String> generateHeaders(boolean isToken) {
        if(isToken) {
            // For token type T and access token X the header value is T X joined by a space; with
            // no saved login the Authorization header is still added, with a null value.
            LoginResponse response = BaseApplication.getInstance().getLoginResponse();
            String token = null;
            if(response != null) {
                token = response.getToken_type() + " " + response.getAccess_token();
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", token);
            return headers;
        } else {
            // Without a token no extra headers are sent.
            return Collections.emptyMap();
        }
    }

    private static boolean isGetRequest(int method) {
        return method == Request.Method.GET;
    }
}
