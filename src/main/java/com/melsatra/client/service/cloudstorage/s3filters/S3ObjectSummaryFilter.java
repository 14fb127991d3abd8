/*
 * Contract shared by the S3 listing filters: choose a list size limit, adjust an expected time by
 * the last object's timestamp, and reduce a raw listing to the objects a task needs.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;

import java.util.List;

public interface S3ObjectSummaryFilter {
    int LIMITS_PER_LIST          = 720;
    int DEFAULT_FILE_MAX_TIME    = 180000;

    long getExpectedTime(ENvCloudStorageTask taskType, long expectedTime, long timestampOfLastObjectSummary);
    int getListLimit(long startTime, long endTime, long timeInc);
    List<S3ObjectSummary> process(ENvCloudStorageTask taskType, List<S3ObjectSummary> rawList, long startTime, long endTime);
}
