/*
 * Reads this app's identity from its own Context and PackageManager: the package name, the label,
 * and the version code and name from the PackageInfo of its own package. A failed lookup gives 0
 * or "" in place of a value.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * What the package manager says of this app: package name, label and version.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The application id, which is the package name the app runs under.
     */
    public static String getApplicationid(Context context) {
        // Returns the same value as getAppPackageName.
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Reads the int versionCode field; 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup becomes null, which the callers above turn into 0 or an empty name.
            return null;
        }
    }
}
