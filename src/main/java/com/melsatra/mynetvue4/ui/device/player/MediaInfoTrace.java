package com.melsatra.mynetvue4.ui.device.player;

/**
 * Receives the service and stream details of a playing camera, for the media info panel.
 */
public interface MediaInfoTrace {
    void handleServiceInfo(String serviceInfo);

    void handleStreamingInfo(String streamingInfo);
}
