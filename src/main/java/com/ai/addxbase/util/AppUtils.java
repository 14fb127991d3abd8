package com.ai.addxbase.util;

import android.content.Context;
import android.location.LocationManager;

import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.contentprovider.MyApp;
import com.belvovia.common.utils.PackageUtils;
import com.belvovia.common.utils.Utils;

/**
 * The app's name and version, the location service state, the battery level to show for a device,
 * and foreground/background listeners.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        return PackageUtils.getAppName(MyApp.getInstance());
    }

    public static String getAppPackageName() {
        return PackageUtils.getAppPackageName(MyApp.getInstance());
    }

    public static int getAppVersionCode() {
        return PackageUtils.getAppVersionCode(MyApp.getInstance());
    }

    public static String getAppVersionName() {
        return PackageUtils.getAppVersionName(MyApp.getInstance());
    }

    /**
     * True when GPS or network location is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The battery level to show, kept within 0..100.
     */
    public static int calculateBatteryLevel(DeviceBean device) {
        int level = device.getBatteryLevel();
        return Math.max(0, Math.min(100, level));
    }

    public static void registerAppStatusChangedListener(Object key, Utils.OnAppStatusChangedListener listener) {
        Utils.addOnAppStatusChangedListener(key, listener);
    }

    public static void unregisterAppStatusChangedListener(Object key) {
        Utils.removeOnAppStatusChangedListener(key);
    }
}
