/*
 * Image download filter that accepts exactly what the time-based filter accepts and inherits its
 * split around startTime and endTime; the override adds no check after the base call.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;

class S3ObjectSummaryPictureFilter extends S3ObjectSummaryTimeBaseFilter {
    S3ObjectSummaryPictureFilter(AmazonS3Client s3Client) {
        super(s3Client);
    }

    @Override
    protected boolean accept(S3ObjectSummary object, S3ObjectSummary previous, ENvCloudStorageTask taskType, long startTime, long endTime) {
        boolean ret = super.accept(object, previous, taskType, startTime, endTime);
        if (!ret) {
            return false;
        }

        return true;
    }
}
