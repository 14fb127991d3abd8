package com.melsatra.client.service.cloudstorage;

import java.util.ArrayList;

/**
 * Receives the progress and the files of a batch download.
 */
public interface DownloadCallback {
    void onProgress(int percent);

    void onComplete(ArrayList<String> paths);

    void onError(Throwable throwable);
}
