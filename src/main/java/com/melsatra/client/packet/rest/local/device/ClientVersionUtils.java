/*
 * Version thresholds and checks that compare a device's client version against them. Each check
 * reads clientVersion from an NVLocalDeviceNode or takes the raw int; most are "at least this
 * version" tests, while isAppCompat is an "at most" test.
 */
package com.melsatra.client.packet.rest.local.device;

public class ClientVersionUtils {

    public static final int APP_COMPATIBLE_VERSION = 104;
    public static final int VERSION_SUPPORT_7x24H = 3;
    public static final int VERSION_PLATFORM_III = 4;
    public static final int PNS_COMPATIBLE_VERSION = 1;
    public static final int VERSION_SUPPORT_IOT = 100;
    public static final int VERSION_DISABLE_SHARE_CONTROL = 102;
    public static final int VERSION_SUPPORT_PLAY_V2 = 103;

    /**
     * Returns true for a null device. Otherwise true when the device version does not exceed the
     * threshold, e.g. clientVersion 104 with compatVersion 104 gives true, and 105 gives false.
     */
    public static boolean isAppCompat(NVLocalDeviceNode device, int compatVersion) {
        if (null == device) {
            return true;
        }

        return device.clientVersion <= compatVersion;
    }

    public static boolean supportPlayV2(NVLocalDeviceNode device) {
        // A null device is unsupported here, unlike isAppCompat where null passes.
        return device != null && supportPlayV2(device.clientVersion);
    }

    public static boolean supportPlayV2(int devClientVersion) {
        return devClientVersion >= VERSION_SUPPORT_PLAY_V2;
    }

    public static boolean supportIoT(NVLocalDeviceNode device) {
        // The onIot flag alone is enough; the version only matters when it is false. The device
        // must be non-null.
        return device.onIot || device.clientVersion >= VERSION_SUPPORT_IOT;
    }

    public static boolean supportFunctionSettings(NVLocalDeviceNode node) {
        // The node must be non-null; version 4 or higher passes.
        return node.clientVersion >= VERSION_PLATFORM_III;
    }

    public static boolean support7x24H(NVLocalDeviceNode node) {
        return node.clientVersion >= VERSION_SUPPORT_7x24H;
    }

    public static boolean isShareControlDisabled(int devClientVersion) {
        return devClientVersion >= VERSION_DISABLE_SHARE_CONTROL;
    }
}
