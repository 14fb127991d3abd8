/*
 * Checked exception for the S3 operations; its message is the NVS3Error name or a given string,
 * and toString behaves like Throwable's.
 */
package com.melsatra.client.service.cloudstorage.s3impl;

@SuppressWarnings("serial")
public class NVS3Exception extends Exception {
    public NVS3Exception(NVS3Error errorCode) {
        this(errorCode.name());
    }
    
    public NVS3Exception(String msg) {
        super(msg);
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
