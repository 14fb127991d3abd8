package com.melsatra.client.service.camera;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

/**
 * Sets the presentation times of frames from the channel's video info.
 */
public interface PTSHandler {
    void handleChannelInfo(NvCameraChannelParamVideo video);

    void handleFrame(NvCameraMediaFrame mediaFrame);
}
