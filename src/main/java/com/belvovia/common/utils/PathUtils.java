package com.belvovia.common.utils;

import android.content.Context;

/**
 * Folders of the app.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's private data folder (the parent of its files folder).
     */
    public static String getInternalAppDataPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }
}
