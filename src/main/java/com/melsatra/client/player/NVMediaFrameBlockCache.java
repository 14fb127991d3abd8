package com.melsatra.client.player;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

/**
 * Frames handed from the thread that receives them to the thread that decodes them.
 */
public interface NVMediaFrameBlockCache {
    void publish(NvCameraMediaFrame frame);

    /**
     * Blocks until a frame is there.
     */
    NvCameraMediaFrame consume() throws InterruptedException;

    int size();
}
