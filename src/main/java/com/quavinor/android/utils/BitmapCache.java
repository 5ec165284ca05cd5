/*
 * Serves as a two-level image cache for Volley's ImageLoader: lookups try the in-memory LRU first
 * and then fall back to the application's ACache, and stores write to both. sizeOf is not
 * overridden, so the memory level counts entries and maxSize is a number of bitmaps.
 */
package com.quavinor.android.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.myframework.data.ACache;

/**
 * @description:    图片缓存
 */
public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    private ACache cache = BaseApplication.getInstance().getCache();

    private final int cacheTime;

    public BitmapCache(int maxSize, int cacheTime){
        super(maxSize);
        this.cacheTime = cacheTime;
    }

    @Override
    public Bitmap getBitmap(String url){
        Bitmap bitmap = get(url);
        if(bitmap == null){
            // A disk hit is returned without being put back into memory, so later lookups for that
            // URL keep going to ACache.
            bitmap = cache.getAsBitmap(url);
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap){
        put(url, bitmap);
        // cacheTime is passed to ACache as the save time for the entry.
        cache.put(url, bitmap, cacheTime);
    }
}
