package com.melsatra.client.service.rest;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Refreshes a device node's state from its server.
 */
public interface NVDeviceUpdater {
    boolean refresh(NVLocalDeviceNode node) throws Exception;
}
