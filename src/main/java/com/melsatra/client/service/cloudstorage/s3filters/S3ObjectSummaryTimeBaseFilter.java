/*
 * Base for the concrete filters: accept keeps objects with a non-empty key, a positive size and a
 * key that NVT3Type.isValid approves, and customProcess cuts the sorted result down to a time
 * window while keeping one earlier object of each type.
 */
package com.melsatra.client.service.cloudstorage.s3filters;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.service.cloudstorage.ENvCloudStorageTask;
import com.melsatra.client.service.cloudstorage.NVT3Type;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class S3ObjectSummaryTimeBaseFilter extends S3ObjectSummaryFilterTpl {
    static final String META_START_TIME = "starttime";
    static final String META_END_TIME = "endtime";
    static final String META_TYPE = "type";

    S3ObjectSummaryTimeBaseFilter(AmazonS3Client s3Client) {
        super(s3Client);
    }

    @Override
    protected boolean accept(S3ObjectSummary object, S3ObjectSummary previous, ENvCloudStorageTask taskType, long startTime, long endTime) {
        if (object == null || StringUtils.isNullOrEmpty(object.getKey())) {
            return false;
        }
        if (object.getSize() <= 0) {
            return false;
        }
        // check type
        else if (!NVT3Type.isValid(object.getKey())) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    protected List<S3ObjectSummary> customProcess(ENvCloudStorageTask taskType, List<S3ObjectSummary> rawList, long startTime, long endTime) {
        // keeps the last object of each type that starts before startTime
        Map<S3ObjectSummaryComparator.S3ObjectType, S3ObjectSummary> floatIn = new HashMap<>();
        List<S3ObjectSummary> ret = new ArrayList<>();
        // Relies on process having sorted the list ascending by timestamp, so later puts overwrite
        // earlier ones and the map keeps the latest pre-window object of each type.
        for (S3ObjectSummary object: rawList) {
            long ts = S3ObjectSummaryComparator.getTimestamp(object.getKey());
            if (ts < startTime) {
                floatIn.put(S3ObjectSummaryComparator.getType(object.getKey()), object);
                continue;
            }
            // Objects at or after endTime are dropped; an unparseable key counts as -1, so it goes
            // into the pre-window map when startTime is non-negative.
            if (ts < endTime) {
                ret.add(object);
            }
        }
        // Carried-over objects follow the in-window ones, in map order: with start 1000 and end
        // 2000, DV objects at 500 and 800, plus objects at 1200 and 2500, the result is [1200,
        // 800].
        ret.addAll(floatIn.values());
        return ret;
    }
}
