/*
 * Describes one stored S3 object by bucket, key and size, with its identity built from bucket and
 * key and its timestamp parsed from the key on every call. The static factories turn SDK summaries
 * into instances, dropping null and zero-size summaries. The index is parsed from the key only
 * when requested. compare orders objects by timestamp and places nulls last.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.file.NVTFileUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class S3Object implements CloudStorageObject {

    private static final Logger LOG = LoggerFactory.getLogger("S3Object");

    private String bucket;
    private String key;
    private long size;

    /**
     * Stays -1 unless withBucketAndKey is called with genIndex set.
     */
    private int index = -1;

    @Override
    public String getIdentity() {
        return AmazonUtils.getIdentity(getBucket(), getKey());
    }

    @Override
    public long getTimestamp() {
        return NVTFileUtils.parseTimestamp(getKey());
    }

    public long getSize() {
        return size;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    public S3Object withBucketAndKey(String bucket, String key, boolean genIndex) {
        this.bucket = bucket;
        this.key = key;
        if (genIndex) {
            this.index = NVTFileUtils.getIndex(key);
        }
        return this;
    }

    public S3Object withSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public String toString() {
        return "\n{bucket=" + bucket + ",key=" + key + ",size=" + size + "}";
    }

    public static S3Object from(S3ObjectSummary summary, boolean genIndex) {
        if (summary == null) {
            return null;
        }

        // Zero-size objects yield null, which the list overload skips.
        if (0 == summary.getSize()) {
            LOG.debug("ignore empty file: bucket:{}, key:{}", summary.getBucketName(), summary.getKey());
            return null;
        }


        return new S3Object()
                .withBucketAndKey(summary.getBucketName(), summary.getKey(), genIndex)
                .withSize(summary.getSize());
    }

    public static List<S3Object> from(List<S3ObjectSummary> summaries, boolean genIndex) {
        if (summaries == null || summaries.isEmpty()) {
            return Collections.emptyList();
        }

        // A mutable list lets callers sort the result; null or empty input instead gets the shared
        // empty list.
        List<S3Object> objects = new LinkedList<>();
        for (S3ObjectSummary summary : summaries) {
            S3Object o = from(summary, genIndex);
            if (o == null) {
                continue;
            }

            objects.add(o);
        }

        return objects;
    }

    public static int compare(S3Object o1, S3Object o2) {
        if (o1 == o2) {
            return 0;
        }
        // Nulls sort after all objects; two nulls compare equal through the identity check.
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }

        return Long.compare(o1.getTimestamp(), o2.getTimestamp());
    }

}
