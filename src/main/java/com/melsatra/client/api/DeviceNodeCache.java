/*
 * Storage contract for the device node list: save writes it, restore reads it back, and clear
 * empties it.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

/**
 * Persists the device node list between runs.
 */
public interface DeviceNodeCache {
    void save(List<NVLocalDeviceNode> deviceList);

    /**
     * Receives both the list left after a deletion and the node that was removed.
     */
    void onNodeDeleted(List<NVLocalDeviceNode> remainList, NVLocalDeviceNode dropItem);

    List<NVLocalDeviceNode> restore();

    void clear();
}
