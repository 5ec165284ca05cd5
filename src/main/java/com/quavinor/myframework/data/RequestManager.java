package com.quavinor.myframework.data;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's Volley RequestQueue and the ImageLoader that shares it. init must run once from
 * the Application before any request or image load.
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;
    private static ImageLoader mImageLoader;

    private RequestManager() {
    }

    /**
     * @param imageCache the memory (and disk) cache the ImageLoader reads before it downloads
     */
    public static void init(Context context, ImageLoader.ImageCache imageCache) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        mImageLoader = new ImageLoader(mRequestQueue, imageCache);
    }

    public static void addRequest(Request<?> request) {
        mRequestQueue.add(request);
    }

    /**
     * Cancels every queued or running request whose tag is this object.
     */
    public static void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
