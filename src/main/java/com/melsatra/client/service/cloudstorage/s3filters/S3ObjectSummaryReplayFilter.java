/*
 * Playback filter: on top of the STANDARD and base checks, it keeps only keys that
 * NVT3Type.isDeviceSide approves and scales the list limit with the time step.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;
import com.melsatra.client.service.cloudstorage.NVT3Type;

class S3ObjectSummaryReplayFilter extends S3ObjectSummaryHistoryEventFilter {
    S3ObjectSummaryReplayFilter(AmazonS3Client s3Client) {
        super(s3Client);
    }

    /**
     * For timeInc 60000 the division gives 720 steps in 12 hours, times 3 is 2160; a zero or
     * negative step falls back to LIMITS_PER_LIST.
     */
    @Override
    public int getListLimit(long startTime, long endTime, long timeInc) {
        // 43200000 ms = 12 hours
        return timeInc <= 0 ? LIMITS_PER_LIST : ((int)(43200000L/timeInc))*3;
    }

    @Override
    protected boolean accept(S3ObjectSummary object, S3ObjectSummary previous, ENvCloudStorageTask taskType, long startTime, long endTime) {
        boolean ret = super.accept(object, previous, taskType, startTime, endTime);
        if (!ret) {
            return false;
        }
        return NVT3Type.isDeviceSide(object.getKey());
    }
}
