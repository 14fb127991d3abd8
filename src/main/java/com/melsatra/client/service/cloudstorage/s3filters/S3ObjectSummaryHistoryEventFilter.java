/*
 * Accepts what the time-based filter accepts, narrowed to objects whose storage class is exactly
 * "STANDARD"; the factory uses it for NVT3 file downloads, and the replay filter builds on it.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;

/**
 * 只要STANDARD的文件
 */
class S3ObjectSummaryHistoryEventFilter extends S3ObjectSummaryTimeBaseFilter {
    S3ObjectSummaryHistoryEventFilter(AmazonS3Client s3Client) {
        super(s3Client);
    }

    @Override
    protected boolean accept(S3ObjectSummary object, S3ObjectSummary previous, ENvCloudStorageTask taskType, long startTime, long endTime) {
        // The base rules run first, so an object that fails the size or type checks is dropped
        // before its storage class is read.
        boolean ret = super.accept(object, previous, taskType, startTime, endTime);
        if (!ret) {
            return false;
        }

        if (object == null) {
            return false;
        }
        else if ("STANDARD".equals(object.getStorageClass())) {
            return true;
        }
        return false;
    }
}
