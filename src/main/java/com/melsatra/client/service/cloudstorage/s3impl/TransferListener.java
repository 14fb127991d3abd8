package com.melsatra.client.service.cloudstorage.s3impl;

/**
 * Callbacks are keyed by transfer id. NVS3Client registers listeners through
 * TransferStatusUpdater.registerListener, using the S3 object key as the id.
 */
public interface TransferListener {

    /**
     * Invoked in response to a state change for a transfer.
     * 
     * @param id the transfer id that change
     * @param state the Transfer's new state
     */
    public void onStateChanged(String id, TransferState state);

    /**
     * Invoked to report progress for a transfer.
     * 
     * @param id the transfer id that change progress
     * @param bytesCurrent the number of bytes transferred so far
     * @param bytesTotal the total number of bytes to be transferred
     */
    public void onProgressChanged(String id, long bytesCurrent, long bytesTotal);

    /**
     * Invoked when an error occurs.
     * 
     * @param id the transfer id that got error
     * @param ex the thrown error
     */
    public void onError(String id, Exception ex);
}
