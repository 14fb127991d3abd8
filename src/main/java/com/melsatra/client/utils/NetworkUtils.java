/*
 * Reads connectivity through ConnectivityManager and WifiManager, always via the application
 * context: whether the active network is Wi-Fi or mobile, the connected SSID without quotes,
 * whether it is in the 5 GHz band, and change notifications. monitorNetworkStatusChanges returns
 * an opaque observer. That same object must later be passed to releaseNetworkStatusObserver to
 * unregister the callback.
 */
package com.melsatra.client.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import android.content.Context;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The phone's network: what it is connected with, the Wi-Fi's name and band, and change updates.
 */
public class NetworkUtils {
    private static final Logger LOG = LoggerFactory.getLogger("NetworkUtils");

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isAndroidOSNetworkConnectedWithWiFi(Context context) {
        NetworkInfo info = activeInfo(context);
        // Both checks need a connected active network of exactly that type. Any other type, such
        // as Ethernet, makes both of them false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isAndroidOSNetworkConnectedWithMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    /** The connected Wi-Fi's name without quotes, or null. */
    public static String getWifiSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        // The platform's placeholder UNKNOWN_SSID is treated like a missing SSID and gives null.
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return null;
        }
        return removeDoubleQuotationMarks(info.getSSID());
    }

    public static boolean isWifi5G(Context context) {
        WifiInfo info = wifiInfo(context);
        // getFrequency is in MHz, so 5180 counts as 5G and 2437 does not; both bounds are
        // exclusive.
        return info != null && info.getFrequency() > 4900 && info.getFrequency() < 5900;
    }

    public static String removeDoubleQuotationMarks(String ssid) {
        // Only one pair of surrounding quotes is stripped, so "\"Home\"" gives "Home". A lone
        // quote or an unquoted name is returned as it is.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    @SuppressWarnings("deprecation")
    public static boolean enableNetwork(WifiManager manager, int networkId, boolean disableOthers) {
        // A null manager returns false without making the call.
        return manager != null && manager.enableNetwork(networkId, disableOthers);
    }

    public static Object monitorNetworkStatusChanges(Context context) {
        return monitorNetworkStatusChanges(context, null);
    }

    /** Calls onChanged whenever the network changes; pass the result to releaseNetworkStatusObserver. */
    public static Object monitorNetworkStatusChanges(Context context, Runnable onChanged) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                changed();
            }

            @Override
            public void onLost(Network network) {
                changed();
            }

            private void changed() {
                LOG.info("network changed");
                if (onChanged != null) {
                    onChanged.run();
                }
            }
        };
        // The request uses the builder's defaults. Every matching network that appears or goes
        // away calls changed, so a single switch such as Wi-Fi to mobile can run onChanged twice.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        return callback;
    }

    public static void releaseNetworkStatusObserver(Context context, Object observer) {
        // Anything that is not a NetworkCallback, null included, is ignored. Only the object
        // returned by monitorNetworkStatusChanges unregisters anything.
        if (observer instanceof ConnectivityManager.NetworkCallback) {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) observer);
        }
    }
}
