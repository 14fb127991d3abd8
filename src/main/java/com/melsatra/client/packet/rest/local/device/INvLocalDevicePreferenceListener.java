package com.melsatra.client.packet.rest.local.device;

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;

/**
 * Told when a device's IoT shadow changed.
 */
public interface INvLocalDevicePreferenceListener {
    void onDeviceShadowUpdated(NVLocalDeviceNode node, NvIoTDeviceShadowDocument document);
}
