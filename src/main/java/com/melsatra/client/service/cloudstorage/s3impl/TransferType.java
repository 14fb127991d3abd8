/*
 * Transfer direction. getType matches the name without regard to case, so "download" yields
 * DOWNLOAD; any other string throws IllegalArgumentException, and null throws
 * NullPointerException.
 */
package com.melsatra.client.service.cloudstorage.s3impl;

public enum TransferType {
    UPLOAD,
    DOWNLOAD,
    
    /**
     * Any type of transfer
     */
    ANY;
    
    static public TransferType getType(String type) {
        if (type.equalsIgnoreCase(UPLOAD.toString())) {
            return UPLOAD;
        }
        if (type.equalsIgnoreCase(DOWNLOAD.toString())) {
            return DOWNLOAD;
        }
        if (type.equalsIgnoreCase(ANY.toString())) {
            return ANY;
        }
        throw new IllegalArgumentException("Type " + type + " is not a recognized type");
    }
}
