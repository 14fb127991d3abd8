/*
 * Helpers that classify devices by serial-number prefix and turn an NVDevice into an
 * NVLocalDeviceNode. The node overloads guard against null and then delegate to the String
 * overloads. Most of the String overloads return false for a null or empty serial before checking
 * any prefix.
 */
package com.melsatra.client.packet.rest.local.device;

import com.melsatra.client.utils.StringUtils;

public class DeviceUtils {

    public static String serialNumber(NVLocalDeviceNode node) {
        return null == node ? null : node.getSerialNumber();
    }

    /**
     * Copies the serial number onto the new node before calling assignFrom. The node that
     * assignFrom returns is the result.
     */
    public static NVLocalDeviceNode parse(NVDevice device) {
        NVLocalDeviceNode node = new NVLocalDeviceNode();
        node.serialNumber = device.serialNumber;
        return node.assignFrom(device);
    }

    public static boolean isBirdfy(NVLocalDeviceNode device) {
        return null != device && isBirdfy(device.serialNumber);
    }

    public static boolean isBirdfy(final String serialNum) {
        if (StringUtils.isNullOrEmpty(serialNum)) {
            return false;
        }
        // Matches either family, e.g. "5272..." passes through isBirdfyLite after isBirdfyCam
        // fails.
        return isBirdfyCam(serialNum) || isBirdfyLite(serialNum);
    }

    public static boolean isBirdfyCam(String serialNumber) {
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            return false;
        }

        return serialNumber.startsWith("5032") || serialNumber.startsWith("5033");
    }

    public static boolean isSentryPlus(String serialNumber) {
        // Has no empty check, so callers must pass a non-null serial; an empty string just yields
        // false.
        return serialNumber.startsWith("5034");
    }

    public static boolean isBirdfyLite(String serialNumber) {
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            return false;
        }

        // lite: 5271, 5272
        return serialNumber.startsWith("5271") || serialNumber.startsWith("5272");
    }

    public static boolean isVigilPlus(NVLocalDeviceNode device) {
        return null != device && isVigilPlus(device.serialNumber);
    }

    public static boolean isVigilPlus(String serialNumber) {
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            return false;
        }

        //vigil plus: 5031, 5241
        return serialNumber.startsWith("5031") || serialNumber.startsWith("5241");
    }

    public static boolean isAddxDevice(NVLocalDeviceNode node) {
        // Uses the node's onAddX flag rather than the prefixes, so the two isAddxDevice overloads
        // can disagree for the same device.
        return null != node && node.onAddX;
    }

    public static boolean isAddxDevice(String serialNumber) {
        // True when any of the Birdfy, Vigil Plus or Sentry Plus prefixes matches, e.g. "5241..."
        // matches through isVigilPlus.
        return isBirdfy(serialNumber) || isVigilPlus(serialNumber) || isSentryPlus(serialNumber);
    }
}
