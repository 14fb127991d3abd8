/*
 * Request lifecycle callback: start, error code, integer progress, and the list of files on
 * completion.
 */
package com.melsatra.client.service.cloudstorage;

import java.util.List;

public interface INvCloudStorageControlCallback {
    void onCloudStorageRequestStart();
    void onCloudStorageRequestError(ENvCloudStorageError errorCode);
    void onCloudStorageRequestProgress(int progress);
    void onCloudStorageRequestDone(List<String> files);
}
