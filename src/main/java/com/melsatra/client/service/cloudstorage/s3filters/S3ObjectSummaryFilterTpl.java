/*
 * Template for the listing filters: process sorts a listing with S3ObjectSummaryComparator, asks
 * the subclass's accept about each object, then hands the survivors to the customProcess hook.
 * Subclasses override accept and may override customProcess and getListLimit.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class S3ObjectSummaryFilterTpl implements S3ObjectSummaryFilter {
    private static final int INVALID_MAX_FILE_TIME = -1;

    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());

    private final AmazonS3Client s3Client;

    S3ObjectSummaryFilterTpl(AmazonS3Client s3Client) {
        this.s3Client = s3Client;
    }

    /**
     * Returns null when either the client or the summary is null; otherwise returns the metadata
     * looked up by the summary's bucket and key.
     */
    protected ObjectMetadata getObjectMetadata(S3ObjectSummary objectSummary) {
        ObjectMetadata ret = null;
        if (this.s3Client != null && objectSummary != null) {
            ret = this.s3Client.getObjectMetadata(objectSummary.getBucketName(), objectSummary.getKey());
        }
        return ret;
    }

    protected abstract boolean accept(S3ObjectSummary object, S3ObjectSummary previous, ENvCloudStorageTask taskType, long startTime, long endTime);

    protected List<S3ObjectSummary> customProcess(ENvCloudStorageTask taskType, List<S3ObjectSummary> rawList, long startTime, long endTime) {
        return rawList;
    }

    @Override
    public List<S3ObjectSummary> process(ENvCloudStorageTask taskType, List<S3ObjectSummary> rawList, long startTime, long endTime) {
        List<S3ObjectSummary> ret = new ArrayList<>();
        if (rawList == null) {
            return ret;
        }
        // Sorts the caller's list in place, so the caller sees the new order; subclasses'
        // customProcess relies on this ascending timestamp order.
        Collections.sort(rawList, new S3ObjectSummaryComparator());
        int size = rawList.size();
        LOG.info("check timestamp between(size={}): {} ~ {}", size, startTime, endTime);
        for (int i = 0; i < size; i++) {
            // An exception while checking one object drops only that object, and the loop moves
            // on.
            try {
                S3ObjectSummary object = rawList.get(i);
                // The neighbour passed to accept is the next element in sorted order, or null for
                // the last element.
                S3ObjectSummary previous = (i+1) < size ? rawList.get(i+1) : null;
                if (accept(object, previous, taskType, startTime, endTime)) {
                    ret.add(object);
                }
            }
            catch (Exception e) {
            }
        }
        return customProcess(taskType, ret, startTime, endTime);
    }

    @Override
    public long getExpectedTime(ENvCloudStorageTask taskType, long expectedTime, long timestampOfLastObjectSummary) {
        long ret = expectedTime;
        // Only a timestamp of 0 or more is subtracted, and a negative result becomes 1: 5000
        // expected with a last timestamp of 7000 gives 1, while a last timestamp of 2000 gives
        // 3000.
        if (timestampOfLastObjectSummary > INVALID_MAX_FILE_TIME) {
            ret -= timestampOfLastObjectSummary;
            ret = ret < 0 ? 1 : ret;
        }
        return ret;
    }

    @Override
    public int getListLimit(long startTime, long endTime, long timeInc) {
        return LIMITS_PER_LIST;
    }
}
