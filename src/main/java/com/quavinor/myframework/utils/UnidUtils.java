package com.quavinor.myframework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device identifier that the shop server keeps a visitor's cart under.
 */
public class UnidUtils {

    private UnidUtils() {
    }

    /**
     * The device's ANDROID_ID. A device without one gets a random id, saved on first use so that
     * it stays the same afterwards.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtil.isNull(id)) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("unid", Context.MODE_PRIVATE);
        id = preferences.getString("unid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("unid", id).apply();
        }
        return id;
    }
}
