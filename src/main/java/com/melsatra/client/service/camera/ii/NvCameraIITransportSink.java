package com.melsatra.client.service.camera.ii;

/**
 * Receives what a transport channel reads.
 */
public interface NvCameraIITransportSink {
    void onDataReceived(byte[] data, NvCameraIITransportChannel channel);

    void onConnectionLost();
}
