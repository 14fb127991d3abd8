package com.belvovia.common.permission;

/**
 * Permission helpers shared by the screens.
 */
public final class PermissionCompat {

    private PermissionCompat() {
    }

    /**
     * Implemented by screens that take the answer of a runtime permission request.
     */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
