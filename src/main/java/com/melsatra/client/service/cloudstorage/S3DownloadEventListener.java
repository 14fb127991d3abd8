/*
 * Callback for download events; S3Downloader's internal listener implements it.
 */
package com.melsatra.client.service.cloudstorage;

interface S3DownloadEventListener<T extends CloudStorageObject> {
    void onDownloadEvent(DownloadEvent<T> event);
}
