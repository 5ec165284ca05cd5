package com.quavinor.android.constants;

import android.os.Environment;
import android.provider.Settings;

import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;

/**
 * App-wide constants: splash timing and message codes, storage paths, the live gifts, the order
 * types and login clients the server names, and the device id sent with store and media requests.
 */
public class Constant {

    /** Delay in ms before the splash screen opens the next screen. */
    public static final int WELCOME_DELAY = 2000;
    /** Splash message: first launch, show the welcome pages. */
    public static final int MSG_WHAT0 = 0;
    /** Splash message: later launch, go to the main screen. */
    public static final int MSG_WHAT1 = 1;

    private static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quavinor";
    /** Folder of downloaded app updates. */
    public static final String BASE_DOWN_PATH = BASE_PATH + "/apk";
    /** Folder of downloaded videos; file names are appended directly. */
    public static final String DOWNLOAD_PATH = BASE_PATH + "/download/";
    /** Folder that cropped images are written to (the storage root, which always exists). */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** Live gift names, in step with GIFT_IMAGES. */
    public static final String[] GIFT_TITLES = {"666", "鲜花", "掌声", "爱心", "啤酒", "蛋糕", "跑车", "火箭"};
    /** Live gift images, index for index with GIFT_TITLES. */
    public static final int[] GIFT_IMAGES = {R.mipmap.gift01, R.mipmap.gift02, R.mipmap.gift03, R.mipmap.gift04,
            R.mipmap.gift05, R.mipmap.gift06, R.mipmap.gift07, R.mipmap.gift08};

    /** Order types as the server names them in pay data and pay URLs. */
    public enum OrderType {
        ORDER("order"), QIMANET("qimanet");

        private final String value;

        OrderType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Login providers as the server names them in the user info. */
    public enum Client {
        WECHAT("wechat");

        private final String value;

        Client(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The device's Android id. */
    public static String getAndroidId() {
        return Settings.Secure.getString(BaseApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
