/*
 * Metadata for a device's network status, in which each reported value gets its own
 * NvIoTBaseMetaData under the WIFI_SIGNAL_STRENGTH or WIFI_NOISE_STRENGTH key. The getters return
 * those nested objects as read, or null when the field was never filled in.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * When the device's network values were last reported.
 */
public class NvIoTDeviceNetStatusMetaData extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.WIFI_SIGNAL_STRENGTH)
    private NvIoTBaseMetaData wifiSignalStrength;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_NOISE_STRENGTH)
    private NvIoTBaseMetaData wifiNoiseStrength;

    public NvIoTBaseMetaData getWifiNoiseStrength() {
        return wifiNoiseStrength;
    }

    public NvIoTBaseMetaData getWifiSignalStrength() {
        return wifiSignalStrength;
    }
}
