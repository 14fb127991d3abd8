package com.melsatra.client.service.cloudstorage.s3impl;

/**
 * The states of a transfer.
 */
public enum TransferState {
    WAITING,
    IN_PROGRESS,
    WAITING_FOR_NETWORK,
    COMPLETED,
    FAILED,
    CANCELED
}
