package com.quavinor.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Bitmap scaling and turning an image Uri into a file path.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /** Scales the bitmap to the given width, keeping its aspect ratio; null for a null bitmap. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() == 0 || width <= 0) {
            return null;
        }
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The file path of a file:// Uri, or of a content:// Uri from the media store. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }
}
