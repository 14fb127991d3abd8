package com.belvovia.common.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * True when every given permission is granted.
     */
    public static boolean isPermissionsAllGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
