package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.service.camera.INvCameraServiceCallback;

import java.util.List;

/**
 * A device's recordings in cloud storage: play a time span or download it.
 */
public interface INvCloudStorage {
    Browser download(long startTimeMills, long endTimeMills, DownloadCallback callback) throws Exception;

    void play(long startTimeMills, long endTimeMills, INvCameraServiceCallback callback);

    void resume();

    void pause();

    void stop();

    /**
     * Receives the progress and the files of a batch download.
     */
    interface DownloadCallback {
        void onProgress(int percent);

        void onComplete(List<String> paths);

        void onError(Throwable throwable);
    }
}
