/*
 * Contract for a cloud storage controller: download a time range, cancel, release, attach both
 * callbacks, and query connection and support state.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.service.camera.INvCameraServiceCallback;

public interface INvCloudStorageController {

    /**
     * from, to - timestamp in milliseconds
     */
    void download(long from, long to);
    void cancel();
    void release();
    void setCallback(INvCloudStorageControlCallback callback, INvCameraServiceCallback serviceCallback);

    boolean isConnected();
    boolean isSupported();
}
