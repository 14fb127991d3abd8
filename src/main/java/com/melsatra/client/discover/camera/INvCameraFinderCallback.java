package com.melsatra.client.discover.camera;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Told of cameras found on the local network, and of cameras that joined a Wi-Fi.
 */
public interface INvCameraFinderCallback {
    void onSearchStart();

    void onDeviceFound(NVLocalDeviceNode device);

    void onSearchEnd();

    void onConfigSucc(String deviceID, String SSID);
}
