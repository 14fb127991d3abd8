/*
 * Maps each permission group to a fixed request code and the Android permission strings asked for
 * together. PermissionUtils checks only an entry's first string and matches results by the code,
 * so that first string stands for the whole group.
 */
package com.melsatra.mynetvue4.utils.Permission;

import android.Manifest;

public enum  ENvAppPermission {
    CAMERA(2001, new String[]{Manifest.permission.CAMERA}),
    RECORD(2002, new String[]{Manifest.permission.RECORD_AUDIO}),
    STORAGE(2003, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
    WIFI_STATE(2004, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}),
    ACCOUNT(2005, new String[]{Manifest.permission.ACCOUNT_MANAGER, Manifest.permission.WRITE_SYNC_SETTINGS}),
    ALL(2006, new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCOUNT_MANAGER,
            Manifest.permission.WRITE_SYNC_SETTINGS
    }),
    DOOR_BELL(2007, new String[]{Manifest.permission.RECORD_AUDIO});

    /**
     * getPermissions hands out this same array, so a caller that writes into it changes the entry
     * for every later request.
     */
    String[] permission;
    final int requestCode;

    ENvAppPermission(int requestCode, String[] permission) {
        this.permission = permission;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String[] getPermissions() {
        return permission;
    }

    /**
     * ALL yields WRITE_EXTERNAL_STORAGE here, and RECORD and DOOR_BELL yield the same string under
     * different codes.
     */
    public String getName(){
        return permission[0];
    }

}
