package com.melsatra.client.service.camera;

/**
 * Told when a camera service's configuration is ready.
 */
public interface INvCameraServiceConfigCallback {
    void onCameraServiceConfigReady();
}
