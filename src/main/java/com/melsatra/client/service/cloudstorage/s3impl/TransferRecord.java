package com.melsatra.client.service.cloudstorage.s3impl;

/**
 * One transfer: its id (the S3 key), file, bytes done and total, and state.
 */
public class TransferRecord {
    public final String id;
    public String file;
    public long bytesCurrent;
    public long bytesTotal;
    public TransferState state = TransferState.WAITING;

    public TransferRecord(String id) {
        this.id = id;
    }
}
