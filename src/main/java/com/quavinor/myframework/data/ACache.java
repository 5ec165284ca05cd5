package com.quavinor.myframework.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A small disk cache in the app's cache directory. Each entry is one file holding the time it
 * expires and the data; an expired entry is deleted when it is read.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * Stores the bitmap as PNG for saveTime seconds.
     */
    public void put(String key, Bitmap value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(getFile(key)));
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            getFile(key).delete();
        } finally {
            close(out);
        }
    }

    /**
     * @return the cached bitmap, or null when there is none or it has expired
     */
    public Bitmap getAsBitmap(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expiry = in.readLong();
            if (System.currentTimeMillis() > expiry) {
                close(in);
                in = null;
                file.delete();
                return null;
            }
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private File getFile(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
