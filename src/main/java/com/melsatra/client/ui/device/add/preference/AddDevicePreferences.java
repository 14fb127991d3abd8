/*
 * Stores and reads two boolean switches in the app's default shared preferences, each under its
 * own fixed key. A getter returns false until its matching setter has stored a value.
 */
package com.melsatra.client.ui.device.add.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AddDevicePreferences {


    public static void setZenDeskSupported(Context c, boolean enabled) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("AddDevice_ZenDesk_Supported", enabled);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight afterwards already sees the new value.
        editor.apply();
    }

    public static boolean isZenDeskSupported(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c)
                .getBoolean("AddDevice_ZenDesk_Supported", false);
    }


    public static void setAppUIDebugEnabled(Context c, boolean enabled) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("AddDevice_UI_Debug", enabled);
        editor.apply();
    }

    /**
     * Uses a separate key from the ZenDesk flag, so the two switches never affect each other.
     */
    public static boolean isAppUIDebugEnabled(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c)
                .getBoolean("AddDevice_UI_Debug", false);
    }
}
