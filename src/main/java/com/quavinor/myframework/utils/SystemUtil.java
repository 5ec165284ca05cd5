package com.quavinor.myframework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Facts about the device and the app. init hands it the application context, which StringUtil,
 * UIUtil and MyToast read too; it must run once from the Application.
 */
public class SystemUtil {

    private static Context context;

    private SystemUtil() {
    }

    public static void init(Context context) {
        SystemUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isNetActive() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * @return the app's version name, e.g. "1.0.3", or "" if the package cannot be read
     */
    public static String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True on an Intel (x86) processor, where the video players' native code does not run.
     */
    public static boolean isInterCpu() {
        return Build.SUPPORTED_ABIS[0].startsWith("x86");
    }
}
