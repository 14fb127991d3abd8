/*
 * Sorts file paths by their case-insensitive suffix into client audio, device audio and device
 * video slice types. The static helpers test a path against a group of types, and matched tests
 * one type. Null or empty paths never match.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.utils.StringUtils;

public enum NVT3Type {
    CLIENT_AUDIO("_CA.NVT3"),
    DEVICE_AUDIO("_DA.NVT3"),
    DEVICE_VIDEO("_DV.NVT3");

    public final String EXT;

    NVT3Type(String ext) {
        this.EXT = ext;
    }

    public static boolean isDeviceSide(String path) {
        // Client audio is excluded here, unlike in isAudio.
        return isValid(new NVT3Type[] {DEVICE_AUDIO, DEVICE_VIDEO}, path);
    }

    public static boolean isVideo(String path) {
        return isValid(new NVT3Type[] { DEVICE_VIDEO }, path);

    }

    public static boolean isAudio(String path) {
        return isValid(new NVT3Type[] {DEVICE_AUDIO, CLIENT_AUDIO}, path);
    }

    public static boolean isValid(String path) {
        return isValid(values(), path);
    }

    /**
     * Only the path is uppercased, so each EXT must stay uppercase; e.g. "x_dv.nvt3" becomes
     * "X_DV.NVT3" and matches DEVICE_VIDEO.
     */
    private static boolean isValid(NVT3Type[] types, String path) {
        final boolean isValid;
        if(StringUtils.isNullOrEmpty(path) || types == null || types.length == 0)
            isValid = false;
        else {
            path = path.toUpperCase();
            boolean valid = false;
            for (NVT3Type type : types) {
                if (path.endsWith(type.EXT)) {
                    valid = true;
                    break;
                }
            }
            isValid = valid;
        }
        return isValid;
    }

    public boolean matched(String path) {
        if(StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        return path.toUpperCase().endsWith(EXT);
    }
}
