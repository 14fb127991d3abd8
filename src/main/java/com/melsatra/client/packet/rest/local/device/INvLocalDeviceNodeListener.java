package com.melsatra.client.packet.rest.local.device;

/**
 * Told when a device node changed.
 */
public interface INvLocalDeviceNodeListener {
    void onDeviceNodeUpdated(NVLocalDeviceNode node);
}
