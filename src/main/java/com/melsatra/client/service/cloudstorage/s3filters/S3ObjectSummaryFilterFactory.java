/*
 * Picks the S3 listing filter for a cloud storage task and hands it the S3 client that the filter
 * uses for metadata lookups.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Client;

public class S3ObjectSummaryFilterFactory {
    public S3ObjectSummaryFilterFactory() {
    }

    public static S3ObjectSummaryFilter newFilter(NVS3Client s3Client)  {
        if (s3Client != null) {
            // A null wrapper falls through to the two-argument overload, which rejects nulls with
            // IllegalArgumentException instead of returning null.
            return newFilter(s3Client.getS3Client(), s3Client.getTaskType());
        }
        else {
            return newFilter(null, null);
        }
    }

    public static S3ObjectSummaryFilter newFilter(AmazonS3Client s3Client, ENvCloudStorageTask taskType) {
        if (s3Client == null || taskType == null) {
            throw new IllegalArgumentException(String.format("Cannot create S3ObjectSummaryFilter with client=%s, task=%s !", s3Client, taskType));
        }

        S3ObjectSummaryFilter filter = null;
        // Image downloads get the picture filter, NVT3 file downloads get the STANDARD-only
        // history filter, and continual playback gets the replay filter; any other task type
        // throws.
        switch (taskType) {
            case DOWNLOAD_IMAGE:
                filter = new S3ObjectSummaryPictureFilter(s3Client);
                break;
            case DOWNLOAD_NVT3_FILES:
                filter = new S3ObjectSummaryHistoryEventFilter(s3Client);
                break;
            case CONTINUAL_PLAYBACK:
                filter = new S3ObjectSummaryReplayFilter(s3Client);
                break;
            default:
                throw new IllegalArgumentException("Cannot create S3ObjectSummaryFilter with invalid taskType!");
        }
        return filter;
    }
}
