package com.melsatra.client.service.cloudstorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Lists a device's cloud storage objects of a time span and downloads them.
 */
public interface Browser<T extends CloudStorageObject> {
    void setDownloadListener(DownloadEventListener<T> listener);

    ObjectListResponse<T> listObjects(ObjectListRequest request, int maxObjectCount) throws Exception;

    InputStream execute(DownloadRequest<T> request) throws IOException;

    void download(DownloadRequest<T> request);

    void downloadAll(List<DownloadRequest<T>> requests);

    void cancelAll();

    void release();
}
