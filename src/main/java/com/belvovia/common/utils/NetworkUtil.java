/*
 * Sorts the active network into a NetworkType through ConnectivityManager's NetworkInfo, reads the
 * operator name from TelephonyManager, reads or sets the Wi-Fi switch through WifiManager, and
 * tests a frequency for the 2.4 GHz band. Each method looks its service up from the given context
 * again and treats a missing service as no network, no name or Wi-Fi off.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The kind of network the phone is on, its operator, and the Wi-Fi switch.
 */
public final class NetworkUtil {

    public enum NetworkType {
        NETWORK_WIFI, NETWORK_ETHERNET, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_ERROR, NETWORK_NO
    }

    private NetworkUtil() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // No active network, or one that isn't available, counts as no network rather than
        // unknown.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Subtypes not listed, including UMTS, HSPA and unknown ones, fall through to 3G,
                // and 5G NR is reported as 4G; TYPE_MOBILE with NETWORK_TYPE_LTE gives NETWORK_4G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetworkType.NETWORK_4G;
                    default:
                        return NetworkType.NETWORK_3G;
                }
            default:
                // Any other transport, such as Bluetooth or VPN, ends here.
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * The mobile operator's name, or "" when there is none.
     */
    public static String getCellOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static boolean getWifiEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            // The boolean that setWifiEnabled returns is not passed on, so callers can't tell from
            // this call whether the switch changed.
            wm.setWifiEnabled(enabled);
        }
    }

    /**
     * True for a frequency (MHz) of the 2.4 GHz band.
     */
    public static boolean is24GHz(int frequency) {
        // Both ends are excluded: 2412 and 2484 give true, while 2400, 2500 and 5180 give false.
        return frequency > 2400 && frequency < 2500;
    }
}
