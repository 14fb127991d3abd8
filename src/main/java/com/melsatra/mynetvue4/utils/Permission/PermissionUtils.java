/*
 * Checks and requests permissions grouped by ENvAppPermission, then turns the activity's
 * permission result back into at most one callback per request.
 */
package com.melsatra.mynetvue4.utils.Permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {


    /**
     * Stops at the first entry whose first permission is not granted. It requests that entry's
     * whole group under its code and returns false, and entries after it are neither checked nor
     * requested. With no entries it returns true.
     */
    public static boolean checkPermissionOpen(Activity activity, ENvAppPermission... permissions) {
        for (ENvAppPermission permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity,
                    permission.getName()) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        permission.getPermissions(), permission.getRequestCode());
                return false;
            }
        }

        return true;
    }

    public static void handlePermissionResult(Activity activity, int requestCode, String permissions[], int[] grantResults, NvAppPermissionCallback callback) {
        if(callback == null) return;

        // Only the entry whose code equals requestCode and whose first permission appears in
        // permissions is reported, and only once. An unknown code or an empty array, as from a
        // cancelled dialog, gives no callback. For ALL (2006) only the storage grant decides the
        // result.
        for(ENvAppPermission permission: ENvAppPermission.values()) {
            if(requestCode != permission.getRequestCode()) continue;

            for(int i = 0, len = permissions.length; i < len; i++) {
                if(permission.getName().equals(permissions[i])) {
                    boolean result = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    callback.onAppPermissionGrantedResult(permission, result);
                    return;
                }
            }
        }
    }
}
