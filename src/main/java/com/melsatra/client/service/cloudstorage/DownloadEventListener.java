package com.melsatra.client.service.cloudstorage;

/**
 * Told of each download's progress and end.
 */
public interface DownloadEventListener<T extends CloudStorageObject> {
    void onDownloadEvent(DownloadEvent<T> event);
}
