/*
 * One side of the shadow metadata: a plain NvIoTBaseMetaData for external storage and a nested
 * NvIoTDeviceNetStatusMetaData for network values. A signal-strength timestamp is therefore
 * reached as getNetStatus().getWifiSignalStrength(). Either getter may return null.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Timestamps of the shadow values the app looks at.
 */
public class NvIoTDeviceShadowInfoMetaData extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.EXT_STORAGE_AVAILABLE)
    private NvIoTBaseMetaData extStorageAvailable;

    @INvIoTProperty(name = ENvIoTKeys.NET_STATUS)
    private NvIoTDeviceNetStatusMetaData netStatus;

    public NvIoTBaseMetaData getExtStorageAvailable() {
        return extStorageAvailable;
    }

    public NvIoTDeviceNetStatusMetaData getNetStatus() {
        return netStatus;
    }
}
