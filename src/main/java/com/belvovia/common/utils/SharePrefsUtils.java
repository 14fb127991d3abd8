/*
 * Opens the preferences file of the given name, private to the app, and keeps it in mPreferences.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named shared-preferences file.
 */
public class SharePrefsUtils {

    private final SharedPreferences mPreferences;

    public SharePrefsUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
