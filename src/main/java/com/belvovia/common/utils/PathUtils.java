package com.belvovia.common.utils;

import android.content.Context;

import java.io.File;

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

    /**
     * The folder, ending in "/", where the app keeps its working files: its external files folder
     * when there is one, else its internal files folder.
     */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
