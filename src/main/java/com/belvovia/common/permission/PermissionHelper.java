package com.belvovia.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvovia.common.StartForResult;

/**
 * Runtime permission checks, and requests on behalf of an activity.
 */
public final class PermissionHelper {

    private final Activity mActivity;
    private final StartForResult mStartForResult;

    private PermissionHelper(Activity activity) {
        mActivity = activity;
        mStartForResult = StartForResult.newInstance(activity);
    }

    public static PermissionHelper newInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    public boolean isGranted(String permission) {
        return isPermissionsAllGranted(mActivity, permission);
    }

    /**
     * Asks for the permissions straight away, with no rationale dialog first. A tap on
     * openSettingsView then opens the app's system settings, where a permission denied for good can
     * still be granted; on return the callback gets the answers again.
     */
    public void requestPermissionsSkipRationale(final String[] permissions, View openSettingsView,
                                                final StartForResult.OnPermissionResultCallback callback) {
        if (openSettingsView != null) {
            openSettingsView.setOnClickListener(v -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mActivity.getPackageName(), null));
                mStartForResult.startActivityForResult(intent, result -> callback.onCallback(currentResults(permissions)));
            });
        }
        if (isPermissionsAllGranted(mActivity, permissions)) {
            callback.onCallback(currentResults(permissions));
        } else {
            mStartForResult.requestPermissions(permissions, callback);
        }
    }

    private StartForResult.PermissionResult[] currentResults(String[] permissions) {
        StartForResult.PermissionResult[] results = new StartForResult.PermissionResult[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = new StartForResult.PermissionResult(permissions[i], isGranted(permissions[i]));
        }
        return results;
    }

    /**
     * True when the app may read and write shared storage.
     */
    public static boolean isPermissionsStorgeGranted(Context context) {
        return isPermissionsAllGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * True when every given permission is granted.
     */
    public static boolean isPermissionsAllGranted(Context context, String permission, String... more) {
        if (!isPermissionsAllGranted(context, more)) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionsAllGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
