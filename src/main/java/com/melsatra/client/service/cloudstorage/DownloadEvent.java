/*
 * A mutable progress record for one download: the object being downloaded, its state, the local
 * file path, and byte counts. Each with* setter assigns fields and returns the same instance so
 * that calls chain; CvrStream reads the state, path and object from COMPLETED events.
 */
package com.melsatra.client.service.cloudstorage;

public class DownloadEvent <T extends CloudStorageObject> {

    private T object; //this download event for
    private DownloadState state; //this download state
    private String path;          // local file path
    private long   bytesReceived; //current received file size
    private long   totalBytes;    //all file size

    public DownloadEvent<T> withObject(T object) {
        this.object = object;
        return this;
    }

    public DownloadEvent<T> withState(DownloadState state) {
        this.state = state;
        return this;
    }

    public DownloadEvent<T> withPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Sets both counts at once; withBytesReceived and withTotalBytes set each count alone.
     */
    public DownloadEvent<T> withDataTransferred(long bytesReceived, long totalBytes) {
        this.bytesReceived = bytesReceived;
        this.totalBytes = totalBytes;
        return this;
    }

    public DownloadEvent<T> withBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
        return this;
    }

    public DownloadEvent<T> withTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
        return this;
    }

    public DownloadState getState() {
        return state;
    }

    public T getObject() {
        return object;
    }

    public String getPath() {
        return path;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public String toString() {
        return "state=" + state + ",object=" + object + ",received=" + bytesReceived + ",totalBytes=" + totalBytes;
    }
}
