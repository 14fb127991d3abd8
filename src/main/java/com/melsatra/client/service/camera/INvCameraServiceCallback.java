package com.melsatra.client.service.camera;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;

/**
 * Receives a camera service's events and media frames.
 */
public interface INvCameraServiceCallback {
    void onCameraServiceEvent(NvCameraServiceEvent event);

    void onCameraServiceData(NvCameraMediaFrame frame);
}
