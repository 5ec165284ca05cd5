package com.quavinor.myframework.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports, on each network broadcast it is registered for, whether the connected network is
 * WiFi or another kind such as mobile data. Nothing is reported while no network is connected.
 */
public class WifiReceiver extends BroadcastReceiver {

    private final WifiListener listener;

    public interface WifiListener {
        void onWifiEnabled();

        void onWifiDisabled();
    }

    public WifiReceiver(WifiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            listener.onWifiEnabled();
        } else {
            listener.onWifiDisabled();
        }
    }
}
