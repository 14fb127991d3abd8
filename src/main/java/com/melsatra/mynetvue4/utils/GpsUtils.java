/*
 * Checks whether any location provider is on, and opens the settings screen where the user can
 * switch one on.
 */
package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Location service state, which Wi-Fi scanning needs.
 */
public class GpsUtils {

    /** Whether GPS or network location is switched on. */
    public static boolean getGpsState(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service, location counts as off.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system's location settings. */
    public static void startGps(Activity activity) {
        // Some devices lack the location settings screen, so the general settings screen is opened
        // instead; if that is missing too, the exception reaches the caller.
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
