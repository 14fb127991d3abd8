/*
 * Answers yes-or-no questions about connectivity from ConnectivityManager: whether the active
 * network is connected, whether the system has validated it as reaching the internet, and whether
 * it is Wi-Fi. Only when it is Wi-Fi is the connection info then read from WifiManager.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's network state.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        // Same answer as isConnected; "available" here means connected, not just present.
        return isConnected(context);
    }

    /**
     * True when the system has checked that the network in use really reaches the internet.
     */
    public static boolean isNetSystemUsable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network or no capabilities the answer is false; a network that is
        // connected but not validated, as behind a sign-in page, is also false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The Wi-Fi the phone is on, or null when it is on none.
     */
    public static WifiInfo getWifiInfo(Context context) {
        // Checked first so that Wi-Fi which is switched on but not the active connection gives
        // null instead of its info.
        if (!isWifiConnected(context)) {
            return null;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }
}
