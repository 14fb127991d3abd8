package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.service.camera.INvCameraServiceCallback;

/**
 * Plays cloud recordings of a time span as camera service frames.
 */
public interface Stream {
    void setCameraServiceCallback(INvCameraServiceCallback callback);

    void start(long startTime, long endTime);

    void resume();

    void pause();

    void stop();
}
