/*
 * Receives the single grant outcome that handlePermissionResult finds for one entry.
 */
package com.melsatra.mynetvue4.utils.Permission;

public interface NvAppPermissionCallback {
    void onAppPermissionGrantedResult(ENvAppPermission permission, boolean result);
}
