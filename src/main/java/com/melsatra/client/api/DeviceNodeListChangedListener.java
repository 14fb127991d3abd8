package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

/**
 * Told when a fresh device node list was fetched in the background.
 */
public interface DeviceNodeListChangedListener {
    void onDeviceNodeListChanged(List<NVLocalDeviceNode> nodeList);
}
