/*
 * Declares a downloader that takes requests singly or as a list, can drop them again, and reports
 * to the listener set by setDownloadEventListener. execute instead returns an InputStream for a
 * single request.
 */
package com.melsatra.client.service.cloudstorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Downloads cloud storage objects one request at a time.
 */
public interface Downloader<T extends CloudStorageObject> {
    void setDownloadEventListener(DownloadEventListener<T> listener);

    void addRequest(DownloadRequest<T> request);

    void addRequests(List<DownloadRequest<T>> requests);

    InputStream execute(DownloadRequest<T> request) throws IOException;

    void removeRequest(DownloadRequest<T> request);

    void removeAllRequests();

    void release();
}
